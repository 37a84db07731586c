package app.admin;

import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.earn.LoadAndResetCoroutine;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import com.google.android.gms.internal.play_billing.p0_2;
import com.pelvalin.app.AppState;

/**
 * One class serves several click handlers; classId picks the branch in invoke().
 */
public final class ActionLauncher implements Function0 {
    public final int classId;
    public final AppState repository;
    public final MutableState resultState;
    public final MutableState resultState2;
    public final MutableState resultText;
    public final CoroutineScope scope;

    public ActionLauncher(int classId, MutableState resultState, MutableState resultText, MutableState resultState2, AppState repository, CoroutineScope scope) {
        this.classId = classId;
        this.resultState = resultState;
        this.resultText = resultText;
        this.repository = repository;
        this.resultState2 = resultState2;
        this.scope = scope;
    }

    /**
     * This constructor always takes branch 2.
     */
    public ActionLauncher(MutableState resultState, CoroutineScope scope, MutableState resultText, AppState repository, MutableState resultState2) {
        this.classId = 2;
        this.resultState = resultState;
        this.scope = scope;
        this.resultText = resultText;
        this.repository = repository;
        this.resultState2 = resultState2;
    }

    /**
     * This constructor always takes branch 4, which falls to the default case.
     */
    public ActionLauncher(CoroutineScope scope, MutableState resultState, MutableState resultText, AppState repository, MutableState resultState2) {
        this.classId = 4;
        this.scope = scope;
        this.resultState = resultState;
        this.resultText = resultText;
        this.repository = repository;
        this.resultState2 = resultState2;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        MutableState resultState = this.resultState;
        MutableState resultText = this.resultText;
        switch (i) {
            // Branches 0, 1 and 3 reset resultState to null before any work starts.
            case 0:
                resultState.setValue(null);
                AppState appState = this.repository;
                LoadEarningSettingsAction loadEarningSettingsAction = new LoadEarningSettingsAction(null, resultText, this.resultState2, resultState, appState);
                // The loader gets resultText, resultState2 and resultState.
                CoroutineLauncher.launch(this.scope, null, null, loadEarningSettingsAction, 3);
                return Unit.INSTANCE;
            case 1:
                resultState.setValue(null);
                AppState appState2 = this.repository;
                MutableState resultState2 = this.resultState2;
                CoroutineScope coroutineScope = this.scope;
                // Branch 1 hands everything to p0_2.k rather than launching here.
                p0_2.k(resultText, resultState, coroutineScope, appState2, resultState2);
                return Unit.INSTANCE;
            case 2:
                resultState.setValue(Boolean.FALSE);
                AppState appState3 = this.repository;
                MutableState resultState3 = this.resultState2;
                // Here resultText must hold a non-null Boolean or the cast fails. It acts as an
                // in-flight guard: it is set to TRUE before the launch, so a second click while it
                // is TRUE starts no second report.
                if (!((Boolean) resultText.getValue()).booleanValue()) {
                    resultText.setValue(Boolean.TRUE);
                    ReportAdEventAction adEventAction = new ReportAdEventAction(appState3, true, resultState3, resultText, null);
                    CoroutineLauncher.launch(this.scope, null, null, adEventAction, 3);
                }
                return Unit.INSTANCE;
            case 3:
                resultState.setValue(null);
                AppState appState4 = this.repository;
                LoadBotLikeVoteAction loadBotLikeVoteAction = new LoadBotLikeVoteAction(null, resultText, this.resultState2, resultState, appState4);
                CoroutineLauncher.launch(this.scope, null, null, loadBotLikeVoteAction, 3);
                return Unit.INSTANCE;
            // Both states go to TRUE before the coroutine launches. They are not reset here.
            default:
                resultState.setValue(Boolean.TRUE);
                resultText.setValue(Boolean.TRUE);
                LoadAndResetCoroutine loadAndResetCoroutine = new LoadAndResetCoroutine(this.repository, this.resultState2, resultText, null);
                CoroutineLauncher.launch(this.scope, null, null, loadAndResetCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
