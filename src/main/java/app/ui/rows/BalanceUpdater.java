package app.ui.rows;

import app.feature.ComposeWidgets;

import app.input.HashHelper;

import com.pelvalin.app.AppState;

/**
 * Runs after an amount is credited. Id 0 then starts PurchaseJob, and any other id starts
 * RestoreJob.
 */
public final class BalanceUpdater implements f7.c_2 {
    public final Z.d0_2 $error$delegate;
    public final Z.d0_2 $message$delegate;
    public final int $r8$classId;
    public final f7.a $onFinished;
    public final Z.d0_2 $scope;
    public final q7.w_2 $status$delegate;
    public final Z.d0_2 $userId;
    public final AppState $walletBalance;

    /**
     * Fields are assigned in constructor order, not by their names. $scope holds the first
     * MutableState and $status$delegate holds the coroutine scope.
     */
    public BalanceUpdater(f7.a function0, q7.w_2 coroutineScope, Z.d0_2 mutableState, Z.d0_2 mutableState2, Z.d0_2 mutableState3, AppState appState, Z.d0_2 mutableState4, int i) {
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
                // The argument must be a non-null Long or unboxing throws before any state
                // changes.
                long amount = (Long) obj;
                this.$scope.setValue(Boolean.FALSE);
                this.$error$delegate.setValue(null);
                // The message reads "+", then the grouped amount, then " JeToNs".
                String message = HashHelper.concat("+", ComposeWidgets.formatGroupedNumber(amount), " JeToNs");
                this.$message$delegate.setValue(message);
                // onFinished runs before the follow-up job is handed over, so the success state is
                // already set when the job begins.
                this.$onFinished.invoke();
                q7.y_2.y(this.$status$delegate, null, null, new PurchaseJob(this.$walletBalance, this.$userId, null), 3);
                break;
            default:
                long amount2 = (Long) obj;
                this.$scope.setValue(Boolean.FALSE);
                this.$error$delegate.setValue(null);
                String message2 = HashHelper.concat("+", ComposeWidgets.formatGroupedNumber(amount2), " JeToNs");
                this.$message$delegate.setValue(message2);
                this.$onFinished.invoke();
                q7.y_2.y(this.$status$delegate, null, null, new RestoreJob(this.$walletBalance, this.$userId, null), 3);
                break;
        }
        return R6.D_2.a;
    }
}
