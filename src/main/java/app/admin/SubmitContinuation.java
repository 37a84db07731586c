package app.admin;

import com.pelvalin.app.AppState;

/**
 * Coroutine body that hands a new SubmitJob to the captured scope and returns right after, without
 * waiting on it.
 */
public final class SubmitContinuation extends Y6.i_2 implements f7.e_2 {
    public final Z.d0_2 $errorState;
    public final q7.w_2 $scope;
    public final AppState $repository;
    public final Z.d0_2 $loadingState;

    public SubmitContinuation(q7.w_2 coroutineScope, AppState appState, Z.d0_2 loadingState, Z.d0_2 errorState, W6.e_2 completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new SubmitContinuation(this.$scope, this.$repository, this.$loadingState, this.$errorState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitContinuation) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AppState repo = this.$repository;
        // The trailing null fills SubmitJob's last constructor slot; the repository goes first
        // here.
        SubmitJob submitJob = new SubmitJob(repo, this.$loadingState, this.$errorState, null);
        // The captured $scope is used, not the scope invoke receives.
        q7.y_2.y(this.$scope, null, null, submitJob, 3);
        return R6.D_2.a;
    }
}
