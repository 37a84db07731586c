/*
 * Resets two pieces of Compose state from a coroutine. It calls RoomScreenKt.setVisibleState on
 * the flag with false, then sets the selection to null. invoke makes a fresh copy through create
 * and runs its body directly. The body has no suspension point and always ends with Unit.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;
    public final MutableState selection;

    public ClearSelectionLambda(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.flag = mutableState;
        this.selection = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionLambda(this.flag, this.selection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearSelectionLambda clearSelectionLambda = (ClearSelectionLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearSelectionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        RoomScreenKt.setVisibleState(this.flag, false);
        // Null is the empty selection, so any earlier value is dropped.
        this.selection.setValue(null);
        return Unit.INSTANCE;
    }
}
