package app.admin;

/**
 * Coroutine body that calls reload, not refresh, on the held paging source once and returns
 * without suspending.
 */
public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AgencyPagingSource $viewModel;

    public ReloadContinuation(AgencyPagingSource agencyPagingSource, W6.e_2 completion) {
        super(2, completion);
        this.$viewModel = agencyPagingSource;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new ReloadContinuation(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (W6.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        this.$viewModel.reload();
        return kotlin.Unit.INSTANCE;
    }
}
