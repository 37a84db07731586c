package app.dealer;

import java.util.Locale;

// Stores the given value in the state when it is not null
public final class LongValueSuspend extends Y6.i_2 implements f7.e_2 {
    public final Long value;
    public final Z.d0_2 state;

    public LongValueSuspend(Long value, Z.d0_2 state, W6.e_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        // Each start gets a fresh instance carrying the same value and state.
        return new LongValueSuspend(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LongValueSuspend) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a singletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        Number num = this.value;
        if (num != null) {
            long l = num.longValue();
            Long l2 = l;
            Locale loc = WalletUiKt.locale;
            // The state receives the boxed Long itself, not its text.
            this.state.setValue(l2);
        }
        return R6.D_2.a;
    }
}
