package app.ui.rows;

public final class RefreshWorker extends Y6.i_2 implements f7.e_2 {
    public final RefreshController refresher;

    public RefreshWorker(RefreshController refreshController, W6.e_2 continuation) {
        super(2, continuation);
        this.refresher = refreshController;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new RefreshWorker(this.refresher, continuation);
    }

    @Override
    public final Object invoke(Object t, Object p1) {
        // Every call builds a fresh worker from the continuation and runs it at once. The result
        // is always Unit.
        RefreshWorker worker = (RefreshWorker) this.create((q7.w_2) t, (W6.e_2) p1);
        R6.D_2 unit = R6.D_2.a;
        worker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a suspended = X6.a.COROUTINE_SUSPENDED;
        // The incoming result goes to E4.a.O before any work is done.
        E4.a.O(obj);
        // The only effect is clearing the refreshing flag, whatever the input. The suspended
        // marker is never returned.
        this.refresher.setRefreshing(false);
        return R6.D_2.a;
    }
}
