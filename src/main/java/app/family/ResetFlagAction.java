/*
 * Runnable that sets AppState.activeFlag to false when run, which updates every collector of that
 * flow.
 */
package app.family;

import app.util.Registry;
import com.pelvalin.app.AppState;

public final class ResetFlagAction implements Runnable {
    public final AppState appState;

    public ResetFlagAction(Registry registry, AppState appState) {
        this.appState = appState;
    }

    @Override
    public final void run() {
        AppState appState = this.appState;
        Boolean value = Boolean.FALSE;
        kotlinx.coroutines.flow.MutableStateFlow flag = appState.activeFlag;
        // Setting false again when the flag is already false is a no-op for StateFlow collectors.
        flag.setValue(value);
    }
}
