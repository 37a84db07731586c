/*
 * Calls AppUiComponents.NotificationButton again with a saved icon, index, click callback, color,
 * enabled flag and masks when invoked with a Composer.
 */
package app.feature;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.notifications.AppUiComponents;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Function0 onClick;
    /**
     * Held as a raw long, the packed form a Compose Color takes across Java calls, and passed on
     * without conversion.
     */
    public final long color;
    public final int defaults;
    public final ImageVector icon;
    public final boolean enabled;
    public final int changed;
    public final int index;

    public ModifierLambda(ImageVector icon, int index, Function0 onClick, long color, boolean enabled, int changed, int defaults) {
        this.icon = icon;
        this.index = index;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Integer cast of obj2 is checked. The changed mask gets bit 0 set before
        // updateChangedFlags, and defaults passes unchanged.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppUiComponents.NotificationButton(this.icon, this.index, this.onClick, this.color, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
