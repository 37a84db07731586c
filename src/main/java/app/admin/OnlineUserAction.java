/*
 * Click action that passes an online user's id to AdminViewModel.markItem.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminOnlineUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnlineUserAction implements Function0 {
    public final int kind;
    public final AdminViewModel viewModel;
    public final AdminOnlineUser onlineUser;

    public OnlineUserAction(AdminViewModel viewModel, AdminOnlineUser onlineUser, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onlineUser = onlineUser;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Both kinds read the id at click time and make the same markItem call, so kind
                // does not change the result.
                long id = onlineUser.getId();
                viewModel.markItem(id);
                return Unit.INSTANCE;
            }
            default: {
                long id = onlineUser.getId();
                viewModel.markItem(id);
                return Unit.INSTANCE;
            }
        }
    }
}
