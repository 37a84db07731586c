/*
 * A callback that sets the selected state to true and starts OkeySettingsSave in the captured
 * scope. Every captured value, including the scope itself and six MutableStates, is passed on to
 * that job, so the job and this callback share those states.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LoadAction implements Function0 {
    public final AppState $context;
    public final MutableState $errorState;
    public final MutableState $resultState;
    public final MutableState $selectedState;
    public final MutableState $refreshState;
    public final CoroutineScope $scope;
    public final long $selfId;
    public final MutableState $state;
    public final MutableState $successState;

    public LoadAction(CoroutineScope coroutineScope, MutableState selectedState, AppState appState, long selfId, MutableState successState, MutableState errorState, MutableState state, MutableState resultState, MutableState refreshState) {
        this.$scope = coroutineScope;
        this.$selectedState = selectedState;
        this.$context = appState;
        this.$selfId = selfId;
        this.$successState = successState;
        this.$errorState = errorState;
        this.$state = state;
        this.$resultState = resultState;
        this.$refreshState = refreshState;
    }

    @Override
    public final Object invoke() {
        // The flag is set before launch, so it already reads true while the job runs. Nothing in
        // this class sets it back; the same state is handed to the job as its fourth argument.
        this.$selectedState.setValue(Boolean.TRUE);
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> new OkeySettingsSave(this.$context, this.$selfId, this.$successState, this.$selectedState, this.$errorState, this.$state, this.$scope, this.$resultState, this.$refreshState).invoke(c));
        return Unit.INSTANCE;
    }
}
