/*
 * Disconnects the view model's connector from a coroutine when a visibility State reads true, and
 * does nothing when it reads false. invoke makes a fresh instance via create and runs the body at
 * once, and the body never suspends.
 */
package app.room3;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomViewModel viewModel;
    /**
     * This is a read-only State. Its value must be a non-null Boolean, since it is cast and
     * unboxed.
     */
    public final State visibleState;

    public VisibilityEffectLambda(RoomViewModel roomViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = roomViewModel;
        this.visibleState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityEffectLambda(this.viewModel, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityEffectLambda visibilityEffectLambda = (VisibilityEffectLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        visibilityEffectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The value is read once per run, so a later change only acts if this effect is launched
        // again.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.viewModel.getConnector().disconnect();
        }
        return Unit.INSTANCE;
    }
}
