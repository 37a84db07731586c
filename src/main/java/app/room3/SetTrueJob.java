/*
 * Coroutine body that sets flagState to true and finishes in a single invokeSuspend call without
 * suspending. create builds a fresh instance for each launch, and invoke chains create and
 * invokeSuspend with Unit.
 */
package app.room3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetTrueJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ androidx.compose.runtime.MutableState flagState;

    public SetTrueJob(androidx.compose.runtime.MutableState flagState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance holding the same state reference.
        return new SetTrueJob(this.flagState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SetTrueJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is written.
        kotlin.ResultKt.throwOnFailure(result);
        float spacing = RoomScreenKt.seatSpacing;
        // flagState must accept a Boolean value.
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
