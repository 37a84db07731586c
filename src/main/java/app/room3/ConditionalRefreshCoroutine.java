package app.room3;

public final class ConditionalRefreshCoroutine extends Y6.i_2 implements f7.e_2 {

    public final RoomViewModel viewModel;

    /**
     * active must hold a non-null Boolean; null throws NullPointerException on unboxing.
     */
    public final Z.d0_2 active;

    public ConditionalRefreshCoroutine(RoomViewModel viewModel, Z.d0_2 active, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.active = active;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new ConditionalRefreshCoroutine(this.viewModel, this.active, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalRefreshCoroutine) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        Z.c1_2 composeState = this.active;
        float f = RoomScreenKt.seatSpacing;
        // active is read once, at run time, and false loads nothing. When it is true, rankings
        // load before the room refresh.
        if (((Boolean) composeState.getValue()).booleanValue()) {
            RoomViewModel roomViewModel = this.viewModel;
            roomViewModel.loadRankings();
            roomViewModel.refreshRoom();
        }
        return R6.D_2.a;
    }
}
