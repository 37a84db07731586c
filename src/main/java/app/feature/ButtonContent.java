/*
 * Function2 that redraws ComposeWidgets.render with the text, secondary text, float value,
 * modifier and flag captured at construction. Compose calls invoke with a composer and a changed
 * int. The captured values are read into locals and passed on together with the captured bit
 * masks, and Unit is returned.
 */
package app.feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String text;
    public final String secondaryText;
    public final float value;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final int defaultMask;

    public ButtonContent(String text, String secondaryText, float value, androidx.compose.ui.Modifier modifier, boolean flag, int changed, int defaultMask) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.value = value;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        String secondaryText = this.secondaryText;
        float value = this.value;
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean flag = this.flag;
        // changedArg is ignored. The stored changed value, with its lowest bit forced on, is
        // passed through updateChangedFlags.
        ComposeWidgets.render(this.text, secondaryText, value, modifier, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
