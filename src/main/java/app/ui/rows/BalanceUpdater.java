/*
 * One Function1 that finishes a jeton top-up in two ways, chosen by $r8$classId. Both ways take a
 * Long amount, set the $scope state to false, clear $error$delegate and store a "+amount JeToNs"
 * message. They then call $onFinished and launch a coroutine in the CoroutineScope held in
 * $status$delegate. Kind 0 runs purchaseJob and every other kind runs restoreJob, each with the
 * AppState and the $userId state.
 */
package app.ui.rows;

import androidx.compose.runtime.MutableState;
import app.feature.ComposeWidgetsKt;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BalanceUpdater implements Function1 {
    public final MutableState $error$delegate;
    public final MutableState $message$delegate;
    public final int $r8$classId;
    public final Function0 $onFinished;
    public final MutableState $scope;
    public final CoroutineScope $status$delegate;
    public final MutableState $userId;
    public final AppState $walletBalance;

    /**
     * The last argument becomes $r8$classId. 0 selects the purchase job and any other value
     * selects the restore job.
     */
    public BalanceUpdater(Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, AppState appState, MutableState mutableState4, int i) {
        this.$r8$classId = i;
        this.$onFinished = function0;
        this.$status$delegate = coroutineScope;
        this.$scope = mutableState;
        this.$error$delegate = mutableState2;
        this.$message$delegate = mutableState3;
        this.$walletBalance = appState;
        this.$userId = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // obj must be a non-null Long. A null throws NullPointerException on unboxing, and
                // any other type throws ClassCastException before any state changes.
                long amount = (Long) obj;
                this.$scope.setValue(Boolean.FALSE);
                this.$error$delegate.setValue(null);
                // The text is "+", then formatGroupedNumber's rendering of the amount, then "
                // JeToNs".
                String message = "+" + ComposeWidgetsKt.formatGroupedNumber(amount) + " JeToNs";
                this.$message$delegate.setValue(message);
                // The states are written and $onFinished runs synchronously, before the job is
                // even scheduled, so the UI updates even if the job later fails.
                this.$onFinished.invoke();
                final AppState appState = this.$walletBalance;
                final MutableState jeton = this.$userId;
                // launch returns at once. The job runs in the captured scope with no extra
                // context, and its result is not kept.
                BuildersKt.launch(this.$status$delegate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> PurchaseJobKt.purchaseJob(appState, jeton, (kotlin.coroutines.Continuation) continuation));
                break;
            // Same steps as case 0, except that restoreJob is launched. Every id other than 0,
            // negative ones included, arrives here.
            default:
                long amount2 = (Long) obj;
                this.$scope.setValue(Boolean.FALSE);
                this.$error$delegate.setValue(null);
                String message2 = "+" + ComposeWidgetsKt.formatGroupedNumber(amount2) + " JeToNs";
                this.$message$delegate.setValue(message2);
                this.$onFinished.invoke();
                final AppState appState2 = this.$walletBalance;
                final MutableState jeton2 = this.$userId;
                BuildersKt.launch(this.$status$delegate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> RestoreJobKt.restoreJob(appState2, jeton2, (kotlin.coroutines.Continuation) continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
