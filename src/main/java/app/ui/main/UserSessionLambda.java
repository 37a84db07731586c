/*
 * Callback with three behaviours picked by variant, each using the shared app state and navigator:
 * variant 0 loads the profile's user or falls back to goLive, variant 1 runs ContinueSuspend, and
 * any other value picks a random room. The work is launched on the given scope, and invoke returns
 * at once without waiting for it.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.nav.AppNavigator;
import app.nav.ContinueSuspendKt;
import app.feed.RandomRoomPicker;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.MeDto;

public final class UserSessionLambda implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final AppState appState;
    public final AppNavigator appNavigator;

    /**
     * Short constructor, always variant 0.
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
                MeDto meDto = (MeDto) this.appState.getProfileStateFlow().getValue();
                // A missing profile and a profile without an id both give null and take the goLive
                // path.
                Long id = meDto != null ? meDto.getId() : null;
                AppNavigator appNavigator = this.appNavigator;
                if (id == null) {
                    appNavigator.goLive();
                } else {
                    AppState userState = this.appState;
                    // The id is captured here as a non-null Long for the loader.
                    Function2 userLoader = (scope, continuation) -> UserLoaderKt.UserLoader(MainNavScreens.INSTANCE, userState, appNavigator, id, (Continuation) continuation);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, userLoader);
                }
                return Unit.INSTANCE;
            case 1:
                Function2 continueSuspend = (scope, continuation) -> ContinueSuspendKt.ContinueSuspend(this.appState, this.appNavigator, (Continuation) continuation);
                // Each invoke launches a new coroutine, so repeated calls start separate runs.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continueSuspend);
                return Unit.INSTANCE;
            default:
                // Reached by every variant other than 0 and 1, not only by 2.
                Function2 randomRoomPicker = (scope, continuation) -> RandomRoomPicker.INSTANCE.pick(this.appState, this.appNavigator, (Continuation) continuation);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, randomRoomPicker);
                return Unit.INSTANCE;
        }
    }

    /**
     * Passing 0 here gives the same profile branch as the short constructor.
     */
    public UserSessionLambda(CoroutineScope scope, AppState appState, AppNavigator appNavigator, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.appState = appState;
        this.appNavigator = appNavigator;
    }
}
