package app.dealer;

/**
 * Coroutine body that calls start() once on the captured RequestViewModel. create makes a fresh
 * instance per continuation.
 */
public final class ResetSuspendLambda extends Y6.i_2 implements f7.e_2 {
    public final RequestViewModel repository;

    public ResetSuspendLambda(RequestViewModel repository, W6.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new ResetSuspendLambda(repository, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((ResetSuspendLambda) create((q7.w_2) obj0, (W6.e_2) obj1)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj0);
        repository.start();
        return R6.D_2.a;
    }
}
