/*
 * A Compose restart callback that redraws one of three RoomScreenKt composables with the same
 * captured width, height, enabled flag and click handler. The mode field picks the target: 0 for
 * MessagesHeader, 1 for MusicHeader and any other value for StatusBadge.
 */
package app.room3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final float widthDp;
    public final float heightDp;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    /**
     * Fixed at construction; any value other than 0 or 1 falls to StatusBadge.
     */
    public final int mode;

    /**
     * The fifth argument is the changed mask and the sixth is the mode, whatever its parameter
     * name says.
     */
    public ComposeCallLambda(float f, float f2, boolean z, Function0 function0, int i2, int flags) {
        this.mode = flags;
        this.widthDp = f; this.heightDp = f2; this.enabled = z; this.onClick = function0; this.flags = i2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer cs = (androidx.compose.runtime.Composer) a; ((Integer) b).intValue();
                // Each branch sets the lowest bit of the stored mask so the target recomposes, and
                // uses the incoming Integer only by unboxing it, which throws on null.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RoomScreenKt.MessagesHeader(this.widthDp, this.heightDp, this.enabled, this.onClick, cs, n); return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer cs = (androidx.compose.runtime.Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RoomScreenKt.MusicHeader(this.widthDp, this.heightDp, this.enabled, this.onClick, cs, n); return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer cs = (androidx.compose.runtime.Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RoomScreenKt.StatusBadge(this.widthDp, this.heightDp, this.enabled, this.onClick, cs, n); return Unit.INSTANCE;
            }
        }
    }
}
