package app.social;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.PublicUserDto;

public final class UserViewModel extends androidx.lifecycle.a0_2 {
    public final AppState session;
    public final long userId;
    public final app.flow.Z_2 userState;

    public final app.flow.G_2 userFlow;

    /**
     * userState must be set before userFlow wraps it and before loadData starts the loaders.
     */
    public UserViewModel(AppState session, long userId) {
        this.session = session;
        this.userId = userId;
        this.userState = app.flow.L_2.c(new UserState(true, null, false, null, null, null));
        this.userFlow = new app.flow.G_2(this.userState);
        loadData();
    }

    public final void loadData() {
        // The two loaders are launched separately, with no ordering between them.
        q7.y_2.y(androidx.lifecycle.V_2.h(this), null, null, new UserLoadCollector(this, null), 3);
        q7.y_2.y(androidx.lifecycle.V_2.h(this), null, null, new GiftWallLoader(this, null), 3);
    }

    public final void openChat() {
        PublicUserDto publicUserDto = ((UserState) this.userState.getValue()).user;
        // Does nothing until a user has been loaded into state.
        if (publicUserDto == null) {
            return;
        }
        // The loader receives the user read at this moment, not later values.
        q7.y_2.y(androidx.lifecycle.V_2.h(this), null, null, new BlockUserUpdater(this, null, publicUserDto), 3);
    }
}
