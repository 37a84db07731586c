package app.ui.main;

import app.nav.AppNavigator;
import app.nav.ContinueSuspend;
import app.feed.RandomRoomPicker;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.MeDto;

/**
 * A no-argument action with three variants. Variant 0 goes live or starts UserLoader. Variant 1
 * launches ContinueSuspend. Any other value launches RandomRoomPicker. Each coroutine starts in
 * the captured scope.
 */
public final class UserSessionLambda implements f7.a {
    public final int variant;
    public final q7.w_2 scope;
    public final AppState appState;
    public final AppNavigator appNavigator;

    /**
     * This constructor always selects variant 0.
     */
    public UserSessionLambda(AppState appState, AppNavigator appNavigator, q7.w_2 scope) {
        this.variant = 0;
        this.appState = appState;
        this.appNavigator = appNavigator;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MeDto meDto = (MeDto) this.appState.profileStateFlow.profile.getValue();
                Long id = meDto != null ? meDto.id : null;
                AppNavigator appNavigator = this.appNavigator;
                // With no profile, or a profile without an id, there is nothing to load, so this
                // goes live instead.
                if (id == null) {
                    appNavigator.goLive();
                } else {
                    UserLoader userLoader = new UserLoader(appNavigator, this.appState, id, null);
                    q7.y_2.y(this.scope, null, null, userLoader, 3);
                }
                return R6.D_2.a;
            case 1:
                ContinueSuspend continueSuspend = new ContinueSuspend(this.appState, this.appNavigator, null);
                q7.y_2.y(this.scope, null, null, continueSuspend, 3);
                return R6.D_2.a;
            default:
                RandomRoomPicker randomRoomPicker = new RandomRoomPicker(this.appState, this.appNavigator, null);
                q7.y_2.y(this.scope, null, null, randomRoomPicker, 3);
                return R6.D_2.a;
        }
    }

    public UserSessionLambda(q7.w_2 scope, AppState appState, AppNavigator appNavigator, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.appState = appState;
        this.appNavigator = appNavigator;
    }
}
