package app.dealer;

import com.pelvalin.app.AppState;

/**
 * Coroutine body that calls app.syncWallet() once and completes. create builds a fresh instance
 * holding the same app for each continuation.
 */
public final class LoadSuspendLambda extends Y6.i_2 implements f7.e_2 {
    public final AppState app;

    public LoadSuspendLambda(AppState app, W6.e_2 continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new LoadSuspendLambda(app, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((LoadSuspendLambda) create((q7.w_2) obj0, (W6.e_2) obj1)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj0);
        app.syncWallet();
        return R6.D_2.a;
    }
}
