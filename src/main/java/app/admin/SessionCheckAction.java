/*
 * A back-press callback that asks the view model to handle back first and calls
 * AppNavigator.goBack only when handleBack returns false. Both `$r8$classId` branches run the same
 * code, so the id does not change the behavior.
 */
package app.admin;

import app.nav.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionCheckAction implements Function0 {
    /**
     * This field is named callback but typed AppNavigator; only its goBack is used here.
     */
    public final AppNavigator callback;
    public final int $r8$classId;
    public final AdminViewModel viewModel;

    public SessionCheckAction(AdminViewModel adminViewModel, AppNavigator appNavigator, int classId) {
        this.$r8$classId = classId;
        this.viewModel = adminViewModel;
        this.callback = appNavigator;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                if (!this.viewModel.handleBack()) {
                    this.callback.goBack();
                }
                return Unit.INSTANCE;
            default:
                if (!this.viewModel.handleBack()) {
                    this.callback.goBack();
                }
                return Unit.INSTANCE;
        }
    }
}
