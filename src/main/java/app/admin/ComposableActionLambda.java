/*
 * Composable content lambda that draws one text button for an AdminUser row. Kind 0 draws the
 * "İşlem" button, and any other kind draws "Aç". Each button's click action is a UserActionLambda,
 * remembered in the composition and rebuilt only when the view model instance or the user changes.
 * Both branches follow the same order: check whether to skip, open a replace group, remember the
 * action, close the group, then emit the button.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminUser;
import app.notifications.AppUiComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int kind;
    public final AdminViewModel viewModel;
    public final AdminUser user;

    /**
     * kind selects the label and the UserActionLambda kind: 0 gives kind 1, and anything else
     * gives kind 3.
     */
    public ComposableActionLambda(AdminViewModel viewModel, AdminUser user, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.user = user;
    }
    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                androidx.compose.runtime.Composer implChecked;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (implChecked = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    implChecked.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                    impl.startReplaceGroup(-1243691770);
                    AdminViewModel viewModel = this.viewModel;
                    // changedInstance compares the view model by identity, while changed compares
                    // the user by equality, so an equal but new AdminUser keeps the old action.
                    boolean z = impl.changedInstance(viewModel);
                    AdminUser user = this.user;
                    boolean z2 = z | impl.changed(user);
                    Object rememberedValue = impl.rememberedValue();
                    // The action is rebuilt either when an input changed or when the slot holds
                    // Composer.Empty, as it does on first composition.
                    if (z2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new UserActionLambda(viewModel, user, 1);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    // The group has to close before the button is emitted, so the button stays
                    // outside the remembered group.
                    impl.endReplaceGroup();
                    AppUiComponents.TextButton("İşlem", action, null, null, false, false, impl, 6, 60);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                // For example, a changed mask of 6 gives 6 & 3 = 2, so the body is skipped when
                // the composer allows it, while a mask of 7 gives 3 and forces a redraw.
                androidx.compose.runtime.Composer implChecked;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (implChecked = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    implChecked.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                    impl.startReplaceGroup(-54973687);
                    AdminViewModel viewModel = this.viewModel;
                    boolean z = impl.changedInstance(viewModel);
                    AdminUser user = this.user;
                    boolean z2 = z | impl.changed(user);
                    Object rememberedValue = impl.rememberedValue();
                    if (z2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same flow as kind 0, but it uses its own group key and builds a
                        // UserActionLambda of kind 3.
                        rememberedValue = new UserActionLambda(viewModel, user, 3);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    impl.endReplaceGroup();
                    AppUiComponents.TextButton("Aç", action, null, null, false, false, impl, 6, 60);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
