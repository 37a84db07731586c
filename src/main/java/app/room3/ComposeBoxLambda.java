/*
 * A Compose restart callback that redraws RedPacketComposables.DrawSparkleLayer with the modifier,
 * position and size it captured.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBoxLambda implements Function2 {
    public final Modifier state;
    public final float x;
    public final float y;
    public final float size;
    public final int flags;
    public ComposeBoxLambda(Modifier modifierX, float x, float y, float f3, int i2) {
        this.state = modifierX; this.x = x; this.y = y; this.size = f3; this.flags = i2;
    }
    public Object invoke(Object a, Object b) {
        Composer cs = (Composer) a; ((Integer) b).intValue();
        // The lowest bit of the stored mask is set before updateChangedFlags, so the layer is
        // redrawn rather than skipped; the incoming Integer is only unboxed.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RedPacketComposables.DrawSparkleLayer(this.state, this.x, this.y, this.size, cs, n); return Unit.INSTANCE;
    }
}
