package app.dealer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;
import app.flow.ActionCallback;
import app.flow.MutableValueFlow;
import app.flow.ValueFlows;
import com.pelvalin.app.AppState;

/**
 * Every status change replaces the state and launches a StatusUpdateTask in the view model's
 * scope, which ends when the view model is cleared.
 */
public final class StatusViewModel extends ViewModel {

    public final MutableValueFlow mutableState;

    public final ActionCallback state;

    public final AppState repository;

    public StatusViewModel(AppState repository) {
        super();

        this.repository = repository;
        this.mutableState = ValueFlows.mutableOf(new StatusState(null, 15));
        this.state = new ActionCallback(this.mutableState);

        // A new instance goes through setStatus, so it starts at "received" with its task already
        // launched.
        this.setStatus("received");
    }

    public final void setStatus(String status) {
        // The state is set before the task launches, so observers see the new status first.
        this.mutableState.updateState(null, new StatusState(status, 14));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StatusUpdateTask(this, status, null), 3);
    }
}
