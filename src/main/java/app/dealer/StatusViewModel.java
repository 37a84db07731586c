/*
 * Holds gift history state for one status filter, starting with "received", in a MutableStateFlow
 * exposed read-only as state. Construction calls setStatus("received"), so the first load starts
 * right away, and every later status change resets the state and launches its own
 * StatusUpdateTask.
 */
package app.dealer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.pelvalin.app.AppState;

public final class StatusViewModel extends ViewModel {

    public final MutableStateFlow<GiftHistoryState> mutableState;

    public final StateFlow<GiftHistoryState> state;

    public final AppState repository;

    public StatusViewModel(AppState repository) {
        super();

        this.repository = repository;
        // This seed is replaced at once by the setStatus call below with an equal value.
        this.mutableState = StateFlowKt.MutableStateFlow(new GiftHistoryState("received", null, null, false));
        this.state = FlowKt.asStateFlow(this.mutableState);

        this.setStatus("received");
    }

    /**
     * Each call resets the other fields to null and false before launching a StatusUpdateTask for
     * the new status; tasks already running are not cancelled here.
     */
    public final void setStatus(String status) {
        this.mutableState.setValue(new GiftHistoryState(status, null, null, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusUpdateTask(this, status, null));
    }
}
