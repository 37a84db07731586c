package app.room;

/**
 * When disabled, reports -1 through the callback stored in the state.
 */
public final class MinusOneCallbackCoroutine extends Y6.i_2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState callbackState;
    public final boolean enabled;

    public MinusOneCallbackCoroutine(boolean enabled, androidx.compose.runtime.MutableState callbackState, W6.e_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.callbackState = callbackState;
    }

    @Override
    public final W6.e_2 create(Object object, W6.e_2 continuation) {
        return new MinusOneCallbackCoroutine(this.enabled, this.callbackState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        MinusOneCallbackCoroutine coroutine = (MinusOneCallbackCoroutine)this.create((q7.w_2)object, (W6.e_2)object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(object);
        // The callback is read when the body runs, so the latest one stored is used. A null in the
        // state throws here.
        if (!this.enabled) {
            ((kotlin.jvm.functions.Function1)this.callbackState.getValue()).invoke(new Integer(-1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
