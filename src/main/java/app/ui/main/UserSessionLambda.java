package app.ui.main;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
public final class UserSessionLambda implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final AppState appState;
    public final AppNavigator appNavigator;

    /**
     * This constructor always selects variant 0.
     */
    public UserSessionLambda(AppState appState, AppNavigator appNavigator, CoroutineScope scope) {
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
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, userLoader);
                }
                return Unit.INSTANCE;
            case 1:
                ContinueSuspend continueSuspend = new ContinueSuspend(this.appState, this.appNavigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continueSuspend);
                return Unit.INSTANCE;
            default:
                RandomRoomPicker randomRoomPicker = new RandomRoomPicker(this.appState, this.appNavigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, randomRoomPicker);
                return Unit.INSTANCE;
        }
    }

    public UserSessionLambda(CoroutineScope scope, AppState appState, AppNavigator appNavigator, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.appState = appState;
        this.appNavigator = appNavigator;
    }
}
