/*
 * Sets up a view model over the application state with three flows, pending age and verify result
 * starting at null and the verifying flag at false. It then launches one coroutine in the view
 * model's scope, which ends with that scope.
 */
package app.game.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds three state flows and starts {@link GameLimitsLoaderKt#loadGameLimits} when created.
 */
public final class AgeVerifyViewModel extends ViewModel {
    public final AppState app;
    public final MutableStateFlow pendingAge;
    public final MutableStateFlow verifyResult;
    public final MutableStateFlow isVerifying;

    public AgeVerifyViewModel(AppState appState) {
        this.app = appState;
        this.pendingAge = StateFlowKt.MutableStateFlow(null);
        this.verifyResult = StateFlowKt.MutableStateFlow(null);
        this.isVerifying = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The launched block ignores its scope argument and only forwards this view model and the
        // coroutine's continuation to loadGameLimits.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GameLimitsLoaderKt.loadGameLimits(this, continuation));
    }
}
