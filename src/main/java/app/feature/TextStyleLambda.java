/*
 * Calls an image composable again with a saved string, float size, Modifier and enabled flag when
 * invoked with a Composer. Kind 0 calls UiHelpers.renderRemoteImage, and any other kind calls
 * ComposeHelpers.svgaImage.
 */
package app.feature;

import app.login.ComposeHelpers;
import app.login.UiHelpers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    /**
     * Set by the caller; only 0 is told apart from all other values.
     */
    public final int kind;
    public final float size;

    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Mask from the original call. Invoke sets bit 0 and passes it through updateChangedFlags, and
     * neither callee gets a defaults mask.
     */
    public final int changed;
    public final String text;

    public TextStyleLambda(String text, float size, Modifier modifier, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.size = size;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UiHelpers.renderRemoteImage(this.text, this.size, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.svgaImage(this.text, this.size, this.modifier, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
