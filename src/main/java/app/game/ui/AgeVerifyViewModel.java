package app.game.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import async.CoroutineLauncher;
import com.pelvalin.app.AppState;
import app.flow.MutableStateFlow;
import app.flow.StateFlowKt;

/**
 * Holds three state flows and starts {@link GameLimitsLoader} when created.
 */
public final class AgeVerifyViewModel extends ViewModel {
    public final AppState app;
    public final MutableStateFlow pendingAge;
    public final MutableStateFlow verifyResult;
    public final MutableStateFlow isVerifying;

    public AgeVerifyViewModel(AppState appState) {
        this.app = appState;
        // pendingAge and verifyResult start null and isVerifying starts false, so observers must
        // handle null until a value is set.
        this.pendingAge = StateFlowKt.mutableStateFlow(null);
        this.verifyResult = StateFlowKt.mutableStateFlow(null);
        this.isVerifying = StateFlowKt.mutableStateFlow(Boolean.FALSE);
        // Launched after all three flows are assigned, because the loader is handed this.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GameLimitsLoader(this, null), 3);
    }
}
