package app.admin;

/**
 * Coroutine body that calls refresh on the held paging source once and returns without suspending.
 */
public final class RefreshContinuation extends Y6.i_2 implements f7.e_2 {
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
        return ((RefreshContinuation) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AgencyPagingSource agencyPagingSource = this.$viewModel;
        agencyPagingSource.refresh();
        return R6.D_2.a;
    }
}
