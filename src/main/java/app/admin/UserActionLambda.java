/*
 * Click action that passes an AdminUser's id to AdminViewModel.markItem.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserActionLambda implements Function0 {
    public final int kind;
    public final AdminViewModel viewModel;
    public final AdminUser user;

    public UserActionLambda(AdminViewModel viewModel, AdminUser user, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 and the default branch all do the same thing, so the kinds 1 and 3 that
        // ComposableActionLambda builds lead to the same call.
        switch (kind) {
            case 0: {
                long id = user.getId();
                viewModel.markItem(id);
                return Unit.INSTANCE;
            }
            case 1: {
                long id = user.getId();
                viewModel.markItem(id);
                return Unit.INSTANCE;
            }
            case 2: {
                long id = user.getId();
                viewModel.markItem(id);
                return Unit.INSTANCE;
            }
            default: {
                long id = user.getId();
                viewModel.markItem(id);
                return Unit.INSTANCE;
            }
        }
    }
}
