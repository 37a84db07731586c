package app.room;

/**
 * When disabled, reports -1 through the callback stored in the state.
 */
public final class MinusOneCallbackCoroutine extends Y6.i_2 implements f7.e_2 {
    public final Z.d0_2 callbackState;
    public final boolean enabled;

    public MinusOneCallbackCoroutine(boolean enabled, Z.d0_2 callbackState, W6.e_2 continuation) {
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
        R6.D_2 unit = R6.D_2.a;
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
            ((f7.c_2)this.callbackState.getValue()).invoke(new Integer(-1));
        }
        return R6.D_2.a;
    }
}
