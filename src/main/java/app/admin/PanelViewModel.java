package app.admin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import S6.EmptyList;

/**
 * Support inbox panel state. uiStateFlow is a read view over uiState, and all writes go through
 * uiState.
 */
public final class PanelViewModel extends ViewModel {

    public final AppState repository;
    public final app.flow.Z_2 uiState;
    public final app.flow.G_2 uiStateFlow;

    public PanelViewModel(AppState appState) {
        this.repository = appState;
        // The state starts as "open" with an empty list and the same true value that openPanel
        // sets.
        app.flow.Z_2 mutableStateFlow = app.flow.L_2.c(new SupportInboxState("open", true, EmptyList.INSTANCE, null, null));
        this.uiState = mutableStateFlow;
        this.uiStateFlow = new app.flow.G_2(mutableStateFlow);
    }

    public final void openPanel() {
        app.flow.Z_2 mutableStateFlow;
        Object value;
        // The subject is read once before the update loop, so the load uses the subject as it was
        // when openPanel was called.
        String str = ((SupportInboxState) this.uiState.getValue()).subject;
        // Mark the state as loading, retrying until the update wins.
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SupportInboxState.copy$default((SupportInboxState) value, null, true, null, null, null, 29)));
        // The load starts only after the state update has succeeded, and it runs in the
        // ViewModel's own scope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SupportMessagesLoadAction(this, str, null));
    }
}
