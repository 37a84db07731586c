/*
 * Holds the withdraw request screen state in a MutableStateFlow, exposed read-only as state.
 * Unlike the other view models here, construction only seeds state, and start must be called to
 * sync room state and launch RequestLoadTask.
 */
package app.dealer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.pelvalin.app.AppState;
import java.util.List;
import java.util.UUID;

public final class RequestViewModel extends ViewModel {

    public final StateFlow<WithdrawState> state;

    public final MutableStateFlow<WithdrawState> mutableState;

    public final AppState repository;

    public RequestViewModel(AppState repository) {
        super();

        this.repository = repository;
        List requests = EmptyList.INSTANCE;
        String requestType = "";

        // Starts with the first flag true, an empty list, an empty string and a fresh random UUID
        // string, so each instance gets its own identifier.
        this.mutableState = StateFlowKt.MutableStateFlow(new WithdrawState(true, null, requests, requestType, false, null, UUID.randomUUID().toString(), null));
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public final StateFlow<WithdrawState> getState() {
        return this.state;
    }

    /**
     * Each call runs syncRoomState first and then launches a new RequestLoadTask, so calling it
     * twice starts two loads.
     */
    public final void start() {
        this.repository.syncRoomState();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestLoadTask(this, null));
    }
}
