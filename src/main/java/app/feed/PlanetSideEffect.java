/*
 * Coroutine body that acts on the current planet screen state when it runs. If a user is selected,
 * it clears the selection through the view model and then asks the navigator to open that user by
 * id; with no selection it does nothing. It never suspends and always completes with Unit.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

import app.nav.AppNavigator;

import com.pelvalin.app.data.net.PlanetUserDto;

import java.util.List;

public final class PlanetSideEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.State stateFlow;
    public final PlanetViewModel viewModel;
    public final AppNavigator navigator;

    public PlanetSideEffect(androidx.compose.runtime.State mutableState, PlanetViewModel planetViewModel, AppNavigator appNavigator, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateFlow = mutableState;
        this.viewModel = planetViewModel;
        this.navigator = appNavigator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlanetSideEffect(this.stateFlow, this.viewModel, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation for each call, then runs its
        // body at once with Unit as the resume value.
        return ((PlanetSideEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, so the body runs only on
        // success.
        kotlin.ResultKt.throwOnFailure(obj);
        // Reads the shared list; the value itself is not used here.
        List rooms = HomeScreens.rooms;
        PlanetUserDto planetUserDto = ((PlanetState) this.stateFlow.getValue()).getSelected();
        if (planetUserDto != null) {
            // The user is already held in a local, so clearing the selection first still leaves
            // the id for openUser.
            this.viewModel.setSelectedUser(null, false);
            this.navigator.openUser(planetUserDto.getUserId());
        }
        return kotlin.Unit.INSTANCE;
    }
}
