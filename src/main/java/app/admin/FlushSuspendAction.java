package app.admin;

public final class FlushSuspendAction extends Y6.i_2 implements f7.e_2 {
    public final ApplicationsViewModel owner;

    public FlushSuspendAction(ApplicationsViewModel applicationsViewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.owner = applicationsViewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new FlushSuspendAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fresh instance per call via create. The scope argument is cast and then dropped.
        FlushSuspendAction action = (FlushSuspendAction) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // Nothing here suspends, so reload is called on the calling thread before invoke returns.
        this.owner.reload();
        return R6.D_2.a;
    }
}
