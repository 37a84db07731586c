package app.ui.rows;

import com.pelvalin.app.AppState;

public final class SessionChecker implements f7.a {
    public final boolean $pendingShowMessage;
    public final long $scope;
    public final f7.c_2 $showPurchaseDialog$delegate;
    public final Z.d0_2 $showRestoreDialog$delegate;
    public final String $showRestoreDialog;
    public final q7.w_2 $showValidationDialog$delegate;
    public final boolean $showValidationDialog;
    public final Z.d0_2 $status$delegate;
    public final AppState $step;

    public SessionChecker(long j, Z.d0_2 mutableState, Z.d0_2 mutableState2, AppState appState, f7.c_2 function1, String str, q7.w_2 coroutineScope, boolean z, boolean z2) {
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
        // Runs only while the flag is unset and $showValidationDialog is true. Otherwise it does
        // nothing and returns Unit.
        Z.d0_2 mutableState = this.$showRestoreDialog$delegate;
        if (!JetonUiKt.readFlag(mutableState) && this.$showValidationDialog) {
            // The flag is set before the job is handed over. If readFlag reports this TRUE, repeat
            // calls do nothing until the flag is cleared.
            mutableState.setValue(Boolean.TRUE);
            q7.y_2.y(this.$showValidationDialog$delegate, null, null, new BalanceCallJob(this.$pendingShowMessage, this.$step, this.$scope, this.$showRestoreDialog, mutableState, this.$showPurchaseDialog$delegate, this.$status$delegate, null), 3);
        }
        return R6.D_2.a;
    }
}
