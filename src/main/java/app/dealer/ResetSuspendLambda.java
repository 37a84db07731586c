/*
 * Coroutine body that calls repository.start() once and completes with Unit without suspending.
 * invokeSuspend first rethrows a failed resume result. create wraps the same RequestViewModel in a
 * fresh instance for each start, so the lambda can be launched more than once.
 */
package app.dealer;

public final class ResetSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RequestViewModel repository;

    public ResetSuspendLambda(RequestViewModel repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetSuspendLambda(repository, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((ResetSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj0, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj0);
        repository.start();
        return kotlin.Unit.INSTANCE;
    }
}
