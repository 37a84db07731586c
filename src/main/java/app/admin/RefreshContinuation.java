/*
 * Coroutine body that calls refresh once on the captured AdminRepository and completes with Unit,
 * without suspending. create rebuilds it around the same repository, and invoke creates and runs
 * it in one call, so each launch gets its own instance.
 */
package app.admin;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdminRepository $viewModel;

    public RefreshContinuation(AdminRepository agencyPagingSource, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$viewModel = agencyPagingSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new RefreshContinuation(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, before refresh is reached.
        kotlin.ResultKt.throwOnFailure(obj);
        AdminRepository agencyPagingSource = this.$viewModel;
        // refresh runs on the thread that resumed this coroutine, and any exception it throws
        // escapes invokeSuspend to the running job.
        agencyPagingSource.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
