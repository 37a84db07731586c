/*
 * Calls one of two row composables again with the saved title, click callback, enabled flag and
 * Function3 content. Kind 0 calls AppUiComponents.ActionRow, and any other kind calls
 * MessengerScreens.SectionHeaderRow. Both calls get the same argument list: changed with bit 0 set
 * and passed through updateChangedFlags, and defaults unchanged.
 */
package app.feature;

import app.chat.MessengerScreens;

import app.notifications.AppUiComponents;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IconLambda implements Function2 {
    /**
     * Set by the caller; any value other than 0 selects SectionHeaderRow.
     */
    public final int kind;
    public final String title;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function3 content;
    public final int changed;

    public final int defaults;

    public IconLambda(String title, Function0 onClick, boolean enabled, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only the Integer cast of obj2 is checked here, and its value is ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUiComponents.ActionRow(this.title, this.onClick, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MessengerScreens.SectionHeaderRow(this.title, this.onClick, this.enabled, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
