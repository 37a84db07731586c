package app.admin;

import com.pelvalin.app.AppState;
import app.frame.store.FrameStoreUtils;

/**
 * Coroutine body that passes the captured scope, repository and two states to
 * FrameStoreUtils.launchLoad and returns without suspending.
 */
public final class InitContinuation extends Y6.i_2 implements f7.e_2 {
    public final q7.w_2 $scope;
    public final Z.d0_2 $stateC;
    public final AppState $repository;
    public final Z.d0_2 $stateD;

    public InitContinuation(q7.w_2 coroutineScope, AppState appState, Z.d0_2 stateC, Z.d0_2 stateD, W6.e_2 completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$stateC = stateC;
        this.$stateD = stateD;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new InitContinuation(this.$scope, this.$repository, this.$stateC, this.$stateD, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitContinuation) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // The captured $scope is used, not the scope invoke receives; every instance built by
        // create keeps that same scope.
        FrameStoreUtils.launchLoad(this.$scope, this.$repository, this.$stateC, this.$stateD);
        return R6.D_2.a;
    }
}
