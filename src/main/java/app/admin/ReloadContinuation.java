package app.admin;

/**
 * Coroutine body that calls reload, not refresh, on the held paging source once and returns
 * without suspending.
 */
public final class ReloadContinuation extends Y6.i_2 implements f7.e_2 {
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
        return ((ReloadContinuation) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        this.$viewModel.reload();
        return R6.D_2.a;
    }
}
