package app.feature;

import y0.f_2;

import app.notifications.AppUiComponents;

import Z.y_2;

import androidx.compose.runtime.Composer;

import l0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor fixes kind: an f_2 decoration selects TextButton, and an s0.o decoration selects
 * gradientButton.
 */
public final class ActionLambda implements Function2 {
    public final int kind;
    public final s_2 modifier;
    public final int changed;
    public final Object decoration;
    public final boolean firstFlag;
    public final Function0 onClick;

    public final boolean secondFlag;
    public final int defaults;
    public final String text;

    public ActionLambda(String text, Function0 onClick, s_2 modifier, f_2 decoration, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.decoration = decoration;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * decoration comes after the flags here, matching gradientButton; the first constructor takes
     * it before them.
     */
    public ActionLambda(String text, Function0 onClick, s_2 modifier, boolean firstFlag, boolean secondFlag, s0.o decoration, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.decoration = decoration;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed goes out with its lowest bit set; defaults and both flags pass
                // unchanged.
                int updatedChanged = y_2.L(this.changed | 1);
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                int defaults = this.defaults;
                // The cast holds because only the f_2 constructor sets kind 0.
                AppUiComponents.TextButton(this.text, this.onClick, this.modifier, (f_2) this.decoration, firstFlag, secondFlag, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = y_2.L(this.changed | 1);
                boolean firstFlag2 = this.firstFlag;
                boolean secondFlag2 = this.secondFlag;
                // Any kind but 0 casts decoration to s0.o, which only the second constructor
                // guarantees.
                s0.o brush = (s0.o) this.decoration;
                int defaults2 = this.defaults;
                ComposeWidgets.gradientButton(this.text, this.onClick, this.modifier, firstFlag2, secondFlag2, brush, composer2, updatedChanged2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
