package app.admin;

import com.pelvalin.app.AppState;

/**
 * Coroutine body that hands a new SubmitWithExtraJob, carrying the loading, error and page states,
 * to the captured scope and returns right after.
 */
public final class SubmitWithExtraContinuation extends Y6.i_2 implements f7.e_2 {
    public final Z.d0_2 $pageState;
    public final q7.w_2 $scope;
    public final AppState $repository;
    public final Z.d0_2 $errorState;
    public final Z.d0_2 $loadingState;

    public SubmitWithExtraContinuation(q7.w_2 coroutineScope, AppState appState, Z.d0_2 loadingState, Z.d0_2 errorState, Z.d0_2 pageState, W6.e_2 completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$pageState = pageState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new SubmitWithExtraContinuation(this.$scope, this.$repository, this.$loadingState, this.$errorState, this.$pageState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitWithExtraContinuation) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AppState repo = this.$repository;
        // Argument order differs from SubmitJob: the null comes first and the repository last.
        SubmitWithExtraJob submitWithExtraJob = new SubmitWithExtraJob(null, this.$loadingState, this.$errorState, this.$pageState, repo);
        // The captured $scope is used, not the scope invoke receives.
        q7.y_2.y(this.$scope, null, null, submitWithExtraJob, 3);
        return R6.D_2.a;
    }
}
