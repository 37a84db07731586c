package app.admin;

import com.pelvalin.app.AppState;

/**
 * Coroutine body that passes the captured scope, repository and both states to launchSelection and
 * returns without suspending.
 */
public final class SaveProductContinuation extends Y6.i_2 implements f7.e_2 {
    public final AppState $repository;
    public final q7.w_2 $scope;
    public final Z.d0_2 $productState;
    public final Z.d0_2 $pageState;

    public SaveProductContinuation(q7.w_2 coroutineScope, AppState appState, Z.d0_2 productState, Z.d0_2 pageState, W6.e_2 completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$productState = productState;
        this.$pageState = pageState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new SaveProductContinuation(this.$scope, this.$repository, this.$productState, this.$pageState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveProductContinuation) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // The captured $scope is passed, not the scope invoke receives; create keeps the same one
        // for every new instance.
        ProductSelectionKt.launchSelection(this.$scope, this.$repository, this.$productState, this.$pageState);
        return R6.D_2.a;
    }
}
