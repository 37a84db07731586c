/*
 * Works as a no-argument click callback. Depending on classId, it resets or sets Compose states
 * and then starts one background action in the supplied coroutine scope. Each branch builds its
 * action object from the stored states and repository and launches it with the default start and
 * an empty context. It returns Unit at once without waiting for the job. The states are shared
 * with the action object, so the caller sees its effects only through those MutableState holders.
 */
package app.admin;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.earn.LoadAndResetCoroutine;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;

/**
 * One class serves several click handlers; classId picks the branch in invoke(): 0 the earnings and the gold
 * exchange loaded again (LoadEarningSettings2), 1 the okey race's (launchOkeySettingsLoad), 2 DM review switched on
 * once confirmed (ReviewDm), 3 the like bots' settings loaded again (LoadBotLikeSettings), 4 the update check.
 */
public final class ActionLauncher implements Function0 {
    public final int classId;
    public final AppState repository;
    public final MutableState resultState;
    public final MutableState resultState2;
    public final MutableState resultText;
    public final CoroutineScope scope;

    /**
     * Lets the caller pick any branch. The two shorter constructors fix classId at 2 and 4 and
     * differ only in parameter order, so Java picks between them by where the CoroutineScope
     * argument sits.
     */
    public ActionLauncher(int classId, MutableState resultState, MutableState resultText, MutableState resultState2, AppState repository, CoroutineScope scope) {
        this.classId = classId;
        this.resultState = resultState;
        this.resultText = resultText;
        this.repository = repository;
        this.resultState2 = resultState2;
        this.scope = scope;
    }

    public ActionLauncher(MutableState resultState, CoroutineScope scope, MutableState resultText, AppState repository, MutableState resultState2) {
        this.classId = 2;
        this.resultState = resultState;
        this.scope = scope;
        this.resultText = resultText;
        this.repository = repository;
        this.resultState2 = resultState2;
    }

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
        // Any classId other than 0 to 3 falls to the default branch, not only 4.
        switch (i) {
            case 0:
                // Cleared to null before the launch, so the old value is gone by the time the job
                // starts.
                resultState.setValue(null);
                AppState appState = this.repository;
                LoadEarningSettings2 loadEarningSettingsAction = new LoadEarningSettings2(resultText, this.resultState2, resultState, appState);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> loadEarningSettingsAction.run(c));
                return Unit.INSTANCE;
            case 1:
                resultState.setValue(null);
                AppState appState2 = this.repository;
                MutableState resultState2 = this.resultState2;
                CoroutineScope coroutineScope = this.scope;
                // Branch 1 hands everything to launchOkeySettingsLoad rather than launching here.
                LoadOkeySettingsActionKt.launchOkeySettingsLoad(resultText, resultState, coroutineScope, appState2, resultState2);
                return Unit.INSTANCE;
            case 2:
                resultState.setValue(Boolean.FALSE);
                AppState appState3 = this.repository;
                MutableState resultState3 = this.resultState2;
                // resultText must hold a non-null Boolean here, since it is cast and unboxed. It
                // works as an in-progress flag: it is set true before the launch and handed to
                // ReviewDm, and while it stays true, further clicks launch nothing.
                if (!((Boolean) resultText.getValue()).booleanValue()) {
                    resultText.setValue(Boolean.TRUE);
                    ReviewDm adEventAction = new ReviewDm(appState3, true, resultState3, resultText);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> adEventAction.run(c));
                }
                return Unit.INSTANCE;
            case 3:
                resultState.setValue(null);
                AppState appState4 = this.repository;
                LoadBotLikeSettings loadBotLikeVoteAction = new LoadBotLikeSettings(resultText, this.resultState2, resultState, appState4);
                // Unlike the other branches, this action is started through its two-argument
                // invoke with the scope and continuation rather than run.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> loadBotLikeVoteAction.invoke(launched, c));
                return Unit.INSTANCE;
            default:
                // Both states are set true before the job starts; LoadAndResetCoroutine receives
                // resultText, but resultState is not passed to it.
                resultState.setValue(Boolean.TRUE);
                resultText.setValue(Boolean.TRUE);
                LoadAndResetCoroutine loadAndResetCoroutine = new LoadAndResetCoroutine(this.repository, this.resultState2, resultText);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, c) -> loadAndResetCoroutine.run(c));
                return Unit.INSTANCE;
        }
    }
}
