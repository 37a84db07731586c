/*
 * Calls CpUiUtils.GenderBadge again with a saved text, Integer value and Modifier when invoked
 * with a Composer.
 */
package app.feature;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ui.cp.CpUiUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    /**
     * Boxed, so it can be null; it goes to GenderBadge as is.
     */
    public final Integer value;
    public final Modifier modifier;
    /**
     * Both switch branches make the same GenderBadge call, so every mode value gives the same
     * result.
     */
    public final int mode;
    /**
     * Changed mask from the original call. Invoke sets bit 0 and passes it through
     * updateChangedFlags, and no defaults mask is passed.
     */
    public final int changed;
    public final String text;

    public LabelLambda(String text, Integer value, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.mode) {
            case 0:
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Integer num = this.value;
                Modifier modifier = this.modifier;
                CpUiUtils.GenderBadge(this.text, num, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Integer num2 = this.value;
                Modifier modifier2 = this.modifier;
                CpUiUtils.GenderBadge(this.text, num2, modifier2, composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
