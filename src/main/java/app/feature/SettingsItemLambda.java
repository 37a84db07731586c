/*
 * Calls UiHelpers.renderAnimatedAsset again with a saved asset string, float size, Modifier and
 * enabled flag when invoked with a Composer.
 */
package app.feature;

import app.login.UiHelpers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsItemLambda implements Function2 {
    public final float size;

    public final String asset;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public final int defaults;

    public SettingsItemLambda(String asset, float size, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.asset = asset;
        this.size = size;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The obj2 argument only has to be an Integer. The changed mask gets bit 0 set and goes
        // through updateChangedFlags, while defaults is passed unchanged.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        UiHelpers.renderAnimatedAsset(this.asset, this.size, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
