/*
 * Restart lambda that re-invokes one of two composables with the values captured at the first
 * call. Kind 0 forwards to AdminBannerEditor.searchField, and kind 1 forwards to
 * AppUiComponents.SettingsItem. The two constructors differ in parameter types and order, and
 * those alone set the kind. Some fields play different roles depending on the kind: value holds a
 * String or a Modifier, content holds a Function1 or a Function2, and the changed mask is taken
 * from padding in kind 0 but from count in kind 1.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.notifications.AppUiComponents;

public final class ComposableLabelLambda implements Function2 {
    public final int kind;
    public final String text;
    public final String label;
    public final String hint;
    public final int count;
    public final Object value;
    public final boolean enabled;
    public final Function0 onClick;
    public final kotlin.Function content;
    public final int padding;
    /**
     * Kind 0: padding carries the caller's changed mask, and count and value are passed through as
     * arguments to searchField.
     */
    public ComposableLabelLambda(String text, String label, String hint, int count, String value, boolean enabled, Function0 onClick, Function1 content, int padding) {
        this.kind = 0;
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.count = count;
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.padding = padding;
    }

    /**
     * Kind 1: count carries the caller's changed mask, and padding is passed as SettingsItem's
     * final argument.
     */
    public ComposableLabelLambda(String text, String label, String hint, Function0 onClick, androidx.compose.ui.Modifier value, boolean enabled, Function2 content, int count, int padding) {
        this.kind = 1;
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.onClick = onClick;
        this.value = value;
        this.enabled = enabled;
        this.content = content;
        this.count = count;
        this.padding = padding;
    }
    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        Integer changedBoxed = (Integer) changed;
        switch (kind) {
            case 0: {
                // The boxed changed value is only touched here, which makes a null argument fail;
                // its number is not used.
                changedBoxed.intValue();
                String text = this.text;
                String label = this.label;
                String hint = this.hint;
                int count = this.count;
                String currentValue = (String) this.value;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                Function1 function1 = (Function1) this.content;
                // Setting bit 0 before updateChangedFlags marks the restarted call; a padding of
                // 6, for example, becomes 7.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.padding | 1);
                AdminBannerEditor.searchField(text, label, hint, count, currentValue, enabled, onClick, function1, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                changedBoxed.getClass();
                // Here count, not padding, is the mask: a count of 0 becomes 1 before the update.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1);
                String text = this.text;
                String label = this.label;
                String hint = this.hint;
                Function0 onClick = this.onClick;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.value;
                boolean enabled = this.enabled;
                Function2 function2 = (Function2) this.content;
                int padding = this.padding;
                AppUiComponents.SettingsItem(text, label, hint, onClick, modifier, enabled, function2, composer, updated, padding);
                return Unit.INSTANCE;
            }
        }
    }
}
