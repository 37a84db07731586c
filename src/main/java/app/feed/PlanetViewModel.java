/*
 * View model that owns the planet screen state as a MutableStateFlow and exposes it read-only
 * through state. Construction seeds a starting state and immediately starts a fetch. fetchPlanets
 * sets the loading flag and launches PlanetStateUpdater in the view model's scope. setSelectedUser
 * replaces the selection fields. Both writers use compare-and-set loops, so updates from other
 * threads are not lost.
 */
package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.PlanetUserDto;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlanetViewModel extends ViewModel {
    public final AppState repository;
    public final MutableStateFlow<PlanetState> mutableState;
    public final StateFlow<PlanetState> state;

    public PlanetViewModel(AppState appState) {
        this.repository = appState;
        // Starting state: first flag true, both list fields empty, every other field null, zero or
        // false.
        this.mutableState = StateFlowKt.MutableStateFlow(new PlanetState(true, EmptyList.INSTANCE, 0, null, false, null, null, null, false, false, null, EmptyList.INSTANCE));
        // Callers get a read-only view; only this class can write through mutableState.
        this.state = FlowKt.asStateFlow(this.mutableState);
        // Runs last, after both state fields are assigned, because fetchPlanets reads mutableState
        // and launches work that uses this view model.
        fetchPlanets();
    }

    public final StateFlow<PlanetState> getState() {
        return this.state;
    }

    public final void fetchPlanets() {
        Object value;
        MutableStateFlow mutableStateFlow = this.mutableState;
        // Snapshot taken before the loop, so PlanetStateUpdater receives the state as it was
        // before the loading flag was set.
        PlanetState state2 = (PlanetState) mutableStateFlow.getValue();
        // Retry until the loading flag is set by a successful compare-and-set.
        do {
            // Rereads the value on every attempt, so a change made by another thread between read
            // and write is rebuilt on, not overwritten.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlanetState.copy((PlanetState) value, true, null, 0, null, null, null, null, false, false, null, null, 4094)));
        // viewModelScope ties the fetch to this view model, so it is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanetStateUpdater(this, state2));
    }

    public final void setSelectedUser(PlanetUserDto planetUserDto, boolean z) {
        Object value;
        MutableStateFlow mutableStateFlow = this.mutableState;
        // Retry until the selection update wins the compare-and-set.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlanetState.copy((PlanetState) value, false, null, 0, null, null, null, planetUserDto, z, false, null, null, 3711)));
    }
}
