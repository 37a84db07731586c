package app.room3;

import app.events.ServerTimeEvent;

public final class ClockSyncCoroutine extends Y6.i_2 implements f7.e_2 {

    public final RoomViewModel viewModel;

    public final ServerTimeEvent event;

    public ClockSyncCoroutine(RoomViewModel viewModel, ServerTimeEvent event, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new ClockSyncCoroutine(this.viewModel, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built from the captured fields on each call. The scope argument is
        // only cast, never stored.
        return ((ClockSyncCoroutine) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // The offset is captured before sync so the shift can be measured afterwards.
        long j = this.viewModel.serverClock.offsetMs;
        // A false result from sync skips the countdown adjustment entirely.
        if (this.viewModel.serverClock.sync(this.event)) {
            // Only react to clock shifts of at least 20 ms.
            long j2 = this.viewModel.serverClock.offsetMs - j;
            // The signed delta is forwarded. A -25 ms shift reaches decrementCountdown as -25,
            // while anything from -19 to 19 is dropped.
            if (Math.abs(j2) >= 20L) {
                this.viewModel.decrementCountdown(j2);
            }
        }
        return R6.D_2.a;
    }
}
