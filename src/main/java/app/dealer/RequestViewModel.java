package app.dealer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.collections.EmptyItems;
import app.coroutines.CoroutineLauncher;
import app.flow.ActionCallback;
import app.flow.MutableValueFlow;
import app.flow.ValueFlow;
import app.flow.ValueFlows;
import com.pelvalin.app.AppState;
import java.util.List;
import java.util.UUID;

public final class RequestViewModel extends ViewModel {

    public final ActionCallback state;

    public final MutableValueFlow mutableState;

    public final AppState repository;

    public RequestViewModel(AppState repository) {
        super();

        this.repository = repository;
        List requests = EmptyItems.INSTANCE;
        String requestType = "";

        // Each instance starts with its own random UUID and an empty request list.
        this.mutableState = ValueFlows.mutableOf(new WithdrawState(true, null, requests, requestType, false, null, UUID.randomUUID().toString(), null));
        this.state = new ActionCallback(this.mutableState);
    }

    /**
     * Returns the read-only wrapper, not the mutable flow.
     */
    public final ValueFlow getState() {
        return this.state;
    }

    /**
     * Room state is synced before the load task is launched. Each call to start repeats both
     * steps.
     */
    public final void start() {
        this.repository.syncRoomState();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RequestLoadTask(this, null), 3);
    }
}
