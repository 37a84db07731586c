/*
 * Coroutine body that runs one stored Function0 and finishes without suspending, which lets a
 * plain callback be started with launch.
 */
package app.family;

public final class InvokeActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeActionCoroutine(kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create call makes a fresh instance bound to the new continuation, sharing the same
        // action.
        InvokeActionCoroutine invokeActionCoroutine = new InvokeActionCoroutine(this.action, continuation);
        return invokeActionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionCoroutine invokeActionCoroutine = (InvokeActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invokeActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // An exception from action propagates out of invokeSuspend and fails the coroutine.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
