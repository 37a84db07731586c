/*
 * Coroutine body that runs once without suspending. If active, it sets flagState to true.
 * Otherwise it calls onInactive, but only when flagState is already true. create copies the three
 * captured values into a fresh instance for each launch, and invoke chains create and
 * invokeSuspend with Unit.
 */
package app.room3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ boolean active;
    public final /* synthetic */ Function0 onInactive;
    public final /* synthetic */ androidx.compose.runtime.MutableState flagState;

    public ConditionalFlagJob(boolean active, Function0 onInactive, androidx.compose.runtime.MutableState flagState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) call shape.
        super(2, continuation);
        this.active = active;
        this.onInactive = onInactive;
        this.flagState = flagState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalFlagJob(this.active, this.onInactive, this.flagState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ConditionalFlagJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        boolean active = this.active;
        androidx.compose.runtime.MutableState flagState = this.flagState;
        if (active) {
            float spacing = RoomScreenKt.seatSpacing;
            flagState.setValue(Boolean.TRUE);
        } else {
            float spacing = RoomScreenKt.seatSpacing;
            // flagState must hold a non-null Boolean. The flag is not cleared here, so each later
            // inactive run calls onInactive again while it stays true.
            if (((Boolean) flagState.getValue()).booleanValue()) {
                this.onInactive.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
