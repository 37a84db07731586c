package app.room3;

/**
 * Reloads rankings once per run. There is no suspension point, and the scope argument is only
 * cast.
 */
public final class RefreshCoroutine extends Y6.i_2 implements f7.e_2 {

    public final RoomViewModel viewModel;

    public RefreshCoroutine(RoomViewModel viewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // This is called on every run, with no guard against repeated loads.
        this.viewModel.loadRankings();
        return R6.D_2.a;
    }
}
