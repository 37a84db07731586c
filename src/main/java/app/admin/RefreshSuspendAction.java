package app.admin;

public final class RefreshSuspendAction extends Y6.i_2 implements f7.e_2 {
    public final ModeratorViewModel store;

    public RefreshSuspendAction(ModeratorViewModel moderatorViewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.store = moderatorViewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new RefreshSuspendAction(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it straight away. The scope
        // argument is only cast, never kept.
        RefreshSuspendAction action = (RefreshSuspendAction) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // Nothing here suspends, so reload is called before invoke returns.
        this.store.reload();
        return R6.D_2.a;
    }
}
