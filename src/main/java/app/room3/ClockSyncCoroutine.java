/*
 * Feeds one server time event into the view model's server clock. When the sample is accepted and
 * moves the clock offset far enough, it shifts the countdown by that difference. The offset is
 * read before and after addSample, so the shift reflects this event alone.
 */
package app.room3;

import app.events.ServerTime;

public final class ClockSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RoomViewModel viewModel;

    public final ServerTime event;

    public ClockSyncCoroutine(RoomViewModel viewModel, ServerTime event, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClockSyncCoroutine(this.viewModel, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClockSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Offset before the sample, kept so the change can be measured afterwards.
        long j = this.viewModel.getServerClock().offsetMillis;
        // If addSample returns false, nothing else happens.
        if (this.viewModel.getServerClock().addSample(this.event)) {
            // Only react to clock shifts of at least 20 ms.
            long j2 = this.viewModel.getServerClock().offsetMillis - j;
            // Magnitude counts, not sign. An offset moving from 100 to 130 gives 30 and is
            // applied; 100 to 110 gives 10 and is ignored; 100 to 70 gives -30 and is applied.
            if (Math.abs(j2) >= 20L) {
                this.viewModel.decrementCountdown(j2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
