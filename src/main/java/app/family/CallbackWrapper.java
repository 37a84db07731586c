/*
 * Restart callback for two composables: given a Composer, it calls MomentCardKt.VideoDurationBadge
 * in the BoxScopeInstance scope when kind is 0, and RoomComposablesKt.ViewerCount for any other
 * kind. Each call gets arg and the stored flags with the low bit set through updateChangedFlags.
 */
package app.family;

import androidx.compose.runtime.Composer;
import app.cylara.ui.RoomComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackWrapper implements Function2 {
    public final int kind;
    public final int arg;
    public final int flags;
    /**
     * Arguments arrive as (arg, flags, kind), not in field order.
     */
    public CallbackWrapper(int arg, int flags, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i;
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                i = this.flags;
                MomentCardKt.VideoDurationBadge(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, this.arg, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                i = this.flags;
                RoomComposablesKt.ViewerCount(this.arg, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
