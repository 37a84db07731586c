/*
 * Reloads rankings and then refreshes the room, but only if the shared active state is true when
 * the body runs. The state is read once, so a later change does not cancel calls already made.
 */
package app.room3;

public final class ConditionalRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RoomViewModel viewModel;

    /**
     * Read when the body runs, not when the coroutine is created.
     */
    public final androidx.compose.runtime.MutableState active;

    public ConditionalRefreshCoroutine(RoomViewModel viewModel, androidx.compose.runtime.MutableState active, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.active = active;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConditionalRefreshCoroutine(this.viewModel, this.active, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.State composeState = this.active;
        float f = RoomScreenKt.seatSpacing;
        // The cast requires the state to hold a non-null Boolean; anything else throws here.
        if (((Boolean) composeState.getValue()).booleanValue()) {
            RoomViewModel roomViewModel = this.viewModel;
            // Rankings are requested before the room refresh, and both calls go to the same view
            // model.
            roomViewModel.loadRankings();
            roomViewModel.refreshRoom();
        }
        return kotlin.Unit.INSTANCE;
    }
}
