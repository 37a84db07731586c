/*
 * A Compose restart callback that redraws a labeled button: kind 0 draws RoomScreenKt.TextButton
 * and any other kind OkeyUi.ShowButton, each with the captured text, enabled flag, modifier and
 * click handler.
 */
package app.room3;

import app.okey.OkeyUi;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextColorLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    /**
     * Holds a Modifier and is passed as the third argument to both buttons.
     */
    public final Modifier color;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    /**
     * Arguments come in a different order from the fields: mask, kind, handler, text, modifier,
     * enabled.
     */
    public TextColorLambda(int i2, int i3, Function0 function0, String s, Modifier modifierX, boolean z) {
        this.kind = i3;
        this.changed = i2;
        this.text = s;
        this.enabled = z;
        this.color = modifierX;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Composer cs = (Composer) a;
                ((Integer) b).getClass();
                // Bit 0 is set on the stored mask before it is passed on; the incoming Integer is
                // only null-checked or unboxed.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.TextButton(this.text, this.enabled, this.color, this.onClick, cs, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer cs = (Composer) a;
                ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OkeyUi.ShowButton(this.text, this.enabled, this.color, this.onClick, cs, n);
                return Unit.INSTANCE;
            }
        }
    }
}
