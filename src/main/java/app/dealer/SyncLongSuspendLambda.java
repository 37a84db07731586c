package app.dealer;

import java.util.Locale;

/**
 * Copies source's Long into target.
 */
public final class SyncLongSuspendLambda extends Y6.i_2 implements f7.e_2 {
    public final Z.d0_2 source;
    public final Z.d0_2 target;

    public SyncLongSuspendLambda(Z.d0_2 source, Z.d0_2 target, W6.e_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new SyncLongSuspendLambda(source, target, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((SyncLongSuspendLambda) create((q7.w_2) obj0, (W6.e_2) obj1)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj0);
        Locale locale = WalletUiKt.locale;
        // A null source leaves target unchanged. Otherwise target receives a newly boxed Long with
        // the same value.
        Long lValue = (Long) this.source.getValue();
        if (lValue != null) {
            long value = lValue.longValue();
            target.setValue(new Long(value));
        }
        return R6.D_2.a;
    }
}
