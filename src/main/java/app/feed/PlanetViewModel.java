package app.feed;

import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.PlanetUserDto;

import app.flow.G_2;
import app.flow.L_2;
import app.flow.X_2;
import app.flow.Z_2;

public final class PlanetViewModel extends a0_2 {
    public final AppState repository;
    public final Z_2 mutableState;
    public final G_2 state;

    public PlanetViewModel(AppState appState) {
        this.repository = appState;
        // Starts with the loading flag already set, so observers see a loading state before the
        // first fetch finishes.
        this.mutableState = L_2.c(new PlanetState(true, S6.w_2.a_2, 0, null, false, null, null, null, false, false, null, S6.w_2.a_2));
        this.state = new G_2(this.mutableState);
        fetchPlanets();
    }

    public final X_2 getState() {
        return this.state;
    }

    public final void fetchPlanets() {
        Object value;
        Z_2 mutableStateFlow = this.mutableState;
        // Captured before loading is set, so the updater gets the state as it was before this
        // call.
        PlanetState state2 = (PlanetState) mutableStateFlow.getValue();
        // Retry until the loading flag is set by a successful compare-and-set.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlanetState.copy((PlanetState) value, true, null, 0, null, null, null, null, false, false, null, null, 4094)));
        // Runs asynchronously; this method returns as soon as loading is marked.
        q7.y_2.y(V_2.h(this), null, null, new PlanetStateUpdater(this, state2, null), 3);
    }

    public final void setSelectedUser(PlanetUserDto planetUserDto, boolean z) {
        Object value;
        Z_2 mutableStateFlow = this.mutableState;
        // Retry until the selection update wins the compare-and-set.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlanetState.copy((PlanetState) value, false, null, 0, null, null, null, planetUserDto, z, false, null, null, 3711)));
    }
}
