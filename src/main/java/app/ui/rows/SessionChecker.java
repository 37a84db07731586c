/*
 * Click handler that starts BalanceCallJob only when the Boolean flag read from
 * $showRestoreDialog$delegate is false and $showValidationDialog is true. It sets that flag first,
 * then launches the job in the captured scope. The job receives the captured values and both
 * MutableStates, including the flag state itself.
 */
package app.ui.rows;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.pelvalin.app.AppState;

public final class SessionChecker implements Function0 {
    public final boolean $pendingShowMessage;
    public final long $scope;
    public final Function1 $showPurchaseDialog$delegate;
    public final MutableState $showRestoreDialog$delegate;
    public final String $showRestoreDialog;
    public final CoroutineScope $showValidationDialog$delegate;
    public final boolean $showValidationDialog;
    public final MutableState $status$delegate;
    public final AppState $step;

    /**
     * The arguments map by position. j goes to $scope, the first state to
     * $showRestoreDialog$delegate, str to $showRestoreDialog, the scope to
     * $showValidationDialog$delegate, z to $showValidationDialog and z2 to $pendingShowMessage.
     */
    public SessionChecker(long j, MutableState mutableState, MutableState mutableState2, AppState appState, Function1 function1, String str, CoroutineScope coroutineScope, boolean z, boolean z2) {
        this.$scope = j;
        this.$showRestoreDialog$delegate = mutableState;
        this.$status$delegate = mutableState2;
        this.$step = appState;
        this.$showPurchaseDialog$delegate = function1;
        this.$showRestoreDialog = str;
        this.$showValidationDialog$delegate = coroutineScope;
        this.$showValidationDialog = z;
        this.$pendingShowMessage = z2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$showRestoreDialog$delegate;
        // If the flag is already true or $showValidationDialog is false, nothing happens.
        if (!JetonUiKt.readFlag(mutableState) && this.$showValidationDialog) {
            // The flag is set before launch, so a second click on the same thread sees true and is
            // ignored until something clears the flag.
            mutableState.setValue(Boolean.TRUE);
            // launch returns immediately. The job runs in the captured scope with no extra
            // context.
            BuildersKt.launch(this.$showValidationDialog$delegate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceCallJob(this.$pendingShowMessage, this.$step, this.$scope, this.$showRestoreDialog, mutableState, this.$showPurchaseDialog$delegate, this.$status$delegate, null));
        }
        return Unit.INSTANCE;
    }
}
