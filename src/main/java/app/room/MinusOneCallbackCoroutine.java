/*
 * Runs once inside a coroutine. When the enabled flag is false, it calls the Function1 held in
 * callbackState with -1; when the flag is true it does nothing. invoke builds a fresh instance
 * through create and runs the body immediately, and the body never suspends.
 */
package app.room;

public final class MinusOneCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState callbackState;
    public final boolean enabled;

    public MinusOneCallbackCoroutine(boolean enabled, androidx.compose.runtime.MutableState callbackState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.callbackState = callbackState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new MinusOneCallbackCoroutine(this.enabled, this.callbackState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is not stored; the new instance carries only the same flag and state.
        MinusOneCallbackCoroutine coroutine = (MinusOneCallbackCoroutine)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // The callback is read from the state at run time, so the Function1 held at that moment is
        // called. A null value throws NullPointerException on the call.
        if (!this.enabled) {
            ((kotlin.jvm.functions.Function1)this.callbackState.getValue()).invoke(new Integer(-1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
