/*
 * Clears a sent-packet condition from a coroutine. If the RoomUiState in the source MutableState
 * reports getPacketSent, it sets the target state to false. It then replaces the view model's ui
 * state flow value with a copy built by RoomUiStateCopy.copy. Otherwise it does nothing. invoke
 * makes a fresh instance and runs the body directly, without suspending.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState sourceState;
    public final MutableState targetState;
    public final RoomViewModel viewModel;

    public ResetStateLambda(RoomViewModel roomViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = roomViewModel;
        this.sourceState = mutableState;
        this.targetState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateLambda(this.viewModel, this.sourceState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetStateLambda resetStateLambda = (ResetStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // This reads the Compose state, not the flow, so the check follows whatever RoomUiState
        // was last written to sourceState. A null value would throw here.
        if (((RoomUiState) this.sourceState.getValue()).getPacketSent()) {
            // The target flag is cleared before the flow update, so it is already false while the
            // loop retries.
            this.targetState.setValue(Boolean.FALSE);
            MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
            // Retry until the copied state is stored atomically.
            while (true) {
                Object value = mutableStateFlow.getValue();
                // compareAndSet succeeds only if the flow still holds the value read just above.
                // If another writer changed it in between, this copy is discarded and rebuilt from
                // the newer value, so that writer's change is not lost.
                if (mutableStateFlow.compareAndSet(value, RoomUiStateCopy.copy((RoomUiState) value, null, null, 0, null, null, null, null, null, null, null, null, false, null, false, null, false, null, null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, false, false, false, null, false, false, false, 0, null, false, false, 0, null, false, null, false, null, null, null, null, null, false, null, null, 0, 0, false, false, null, false, null, false, -1, -4097, 1023))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
