package app.feed;

import androidx.compose.runtime.MutableState;

import app.nav.AppNavigator;

import com.pelvalin.app.data.net.PlanetUserDto;

import java.util.List;

public final class PlanetSideEffect extends Y6.i_2 implements kotlin.jvm.functions.Function2 {
    public final d0_2 stateFlow;
    public final PlanetViewModel viewModel;
    public final AppNavigator navigator;

    public PlanetSideEffect(d0_2 mutableState, PlanetViewModel planetViewModel, AppNavigator appNavigator, W6.e_2 continuation) {
        super(2, continuation);
        this.stateFlow = mutableState;
        this.viewModel = planetViewModel;
        this.navigator = appNavigator;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        // A new instance carries the same state flow, view model and navigator, bound to the given
        // continuation.
        return new PlanetSideEffect(this.stateFlow, this.viewModel, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it with unit as the starting result.
        return ((PlanetSideEffect) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // Reads the shared list; the value itself is not used here.
        List rooms = HomeScreens.rooms;
        PlanetUserDto planetUserDto = ((PlanetState) this.stateFlow.getValue()).selected;
        // Nothing happens without a selection. With one, the view model's selection is cleared
        // first and then the user is opened by id.
        if (planetUserDto != null) {
            this.viewModel.setSelectedUser(null, false);
            this.navigator.openUser(planetUserDto.userId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
