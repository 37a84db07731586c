package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminRefundsView;

public final class AdminRefundsViewModel extends androidx.lifecycle.a0_2 {
    public final AppState app;
    public final app.flow.Z_2 state;
    public final app.flow.G_2 stateFlow;

    public AdminRefundsViewModel(AppState appState) {
        this.app = appState;
        // The flow is seeded with an initial RefundsState, so readers of stateFlow always have a
        // value. stateFlow wraps this same object, so writes to state show through it.
        app.flow.Z_2 createStateFlow = app.flow.L_2.c(new RefundsState(true, new AdminRefundsView(), 0, null, false));
        this.state = createStateFlow;
        this.stateFlow = new app.flow.G_2(createStateFlow);
    }
}
