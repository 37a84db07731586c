/*
 * Wraps a plain Function0 as a two-argument coroutine body. invoke makes a fresh copy bound to the
 * caller's continuation and runs invokeSuspend at once. invokeSuspend calls the action a single
 * time and completes with Unit without suspending.
 */
package app.family;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Runs the given action once inside a coroutine
public final class SuspendInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public SuspendInvokeLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendInvokeLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvokeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so the action does not run in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
