package app.admin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Support inbox panel state. uiStateFlow is a read view over uiState, and all writes go through
 * uiState.
 */
public final class PanelViewModel extends ViewModel {

    public final AppState repository;
    public final MutableStateFlow<SupportInboxState> uiState;
    public final StateFlow<SupportInboxState> uiStateFlow;

    public PanelViewModel(AppState appState) {
        this.repository = appState;
        // The state starts as "open" with an empty list and the same true value that openPanel
        // sets.
        MutableStateFlow<SupportInboxState> mutableStateFlow = StateFlowKt.MutableStateFlow(new SupportInboxState("open", true, CollectionsKt.emptyList(), null, null));
        this.uiState = mutableStateFlow;
        this.uiStateFlow = FlowKt.asStateFlow(mutableStateFlow);
    }

    public final void openPanel() {
        MutableStateFlow<SupportInboxState> mutableStateFlow;
        SupportInboxState value;
        // The status filter is read once before the update loop, so the load uses the filter as it was
        // when openPanel was called.
        String str = this.uiState.getValue().getStatus();
        // Mark the state as loading, retrying until the update wins.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, new SupportInboxState(value.getStatus(), true, value.getItems(), value.getBusyId(), value.getMessage())));
        // The load starts only after the state update has succeeded, and it runs in the
        // ViewModel's own scope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SupportMessagesLoadAction(str, this));
    }
}
