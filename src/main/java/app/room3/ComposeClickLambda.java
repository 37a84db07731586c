/*
 * A Compose restart callback that redraws RedPacketComposables.RedPacketBadge with its captured
 * coordinates, flags and click handler.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeClickLambda implements Function2 {
    public final float x;
    public final float y;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final boolean pressed;
    public final int changed;

    public ComposeClickLambda(float f, float f2, boolean z, boolean z2, Function0 function0, boolean z3, int i2) {
        this.x = f; this.y = f2; this.enabled = z; this.visible = z2; this.onClick = function0;
        this.pressed = z3; this.changed = i2;
    }
    public final Object invoke(Object a, Object b) {
        // getClass only rejects a null Integer; its value is not used.
        Composer cs = (Composer) a; ((Integer) b).getClass();
        // Setting bit 0 of the captured mask makes the badge recompose with the same six captured
        // values.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RedPacketComposables.RedPacketBadge(this.x, this.y, this.enabled, this.visible, this.onClick, this.pressed, cs, n); return Unit.INSTANCE;
    }
}
