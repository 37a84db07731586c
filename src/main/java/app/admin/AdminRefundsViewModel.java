/*
 * A ViewModel that holds refund screen state in a MutableStateFlow, seeded with a RefundsState of
 * true, a new AdminRefundsView, 0, null and false.
 */
package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminRefundsView;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AdminRefundsViewModel extends androidx.lifecycle.ViewModel {
    public final AppState app;
    public final MutableStateFlow<RefundsState> state;
    public final StateFlow<RefundsState> stateFlow;

    public AdminRefundsViewModel(AppState appState) {
        this.app = appState;
        MutableStateFlow<RefundsState> createStateFlow = StateFlowKt.MutableStateFlow(new RefundsState(true, new AdminRefundsView(), 0, null, false));
        this.state = createStateFlow;
        // stateFlow is a read-only view over the same flow, so any value set on state reaches its
        // collectors.
        this.stateFlow = FlowKt.asStateFlow(createStateFlow);
    }
}
