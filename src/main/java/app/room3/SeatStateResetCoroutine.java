/*
 * Coroutine body that runs once with no suspension point: it reads the room UI state and, when
 * that state reports video, calls RoomScreenKt.setRoomScreenState on the second MutableState with
 * false. create builds a fresh copy holding the same two states for each launch.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Clears the muted flag when the room state switches to video.
public final class SeatStateResetCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final MutableState<RoomUiState> seatState;
    public final MutableState<Boolean> mutedState;

    public SeatStateResetCoroutine(MutableState<RoomUiState> mutableState, MutableState<Boolean> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.seatState = mutableState;
        this.mutedState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SeatStateResetCoroutine(this.seatState, this.mutedState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // Makes a new instance through create, runs its body directly and returns Unit without
        // using what invokeSuspend returns; since the body never suspends, both are Unit.
        SeatStateResetCoroutine coroutine = (SeatStateResetCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        float contentSpacing = RoomScreenKt.contentSpacing;
        // The state is read at run time, so a non-video state leaves the flag untouched.
        if (((RoomUiState) this.seatState.getValue()).isVideo()) {
            RoomScreenKt.setRoomScreenState(this.mutedState, false);
        }
        return Unit.INSTANCE;
    }
}
