package app.family;

import app.util.Callback;
import app.util.Registry;
import com.pelvalin.app.AppState;

public final class ResetFlagAction implements Callback {
    public final AppState appState;

    public ResetFlagAction(Registry registry, AppState appState) {
        this.appState = appState;
    }

    @Override
    public final void run() {
        AppState appState = this.appState;
        Boolean value = Boolean.FALSE;
        app.flow.Z_2 flag = appState.activeFlag;
        flag.f(null, value);
    }
}
