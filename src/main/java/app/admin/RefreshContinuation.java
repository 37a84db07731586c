package app.admin;

/**
 * Coroutine body that calls refresh on the held paging source once and returns without suspending.
 */
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AgencyPagingSource $viewModel;

    public RefreshContinuation(AgencyPagingSource agencyPagingSource, W6.e_2 completion) {
        super(2, completion);
        this.$viewModel = agencyPagingSource;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        // Each launch gets a fresh instance bound to the same paging source.
        return new RefreshContinuation(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (W6.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AgencyPagingSource agencyPagingSource = this.$viewModel;
        agencyPagingSource.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
