/*
 * Coroutine body that copies a nullable Long into a MutableState. It has no suspension point, so
 * each run completes in a single invokeSuspend call.
 */
package app.dealer;

import java.util.Locale;

// Stores the given value in the state when it is not null
public final class LongValueSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Long value;
    public final androidx.compose.runtime.MutableState state;

    public LongValueSuspend(Long value, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LongValueSuspend(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit as
        // the resume value.
        return ((LongValueSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Number num = this.value;
        // A null value leaves the state untouched.
        if (num != null) {
            long l = num.longValue();
            Long l2 = l;
            Locale loc = WalletUiKt.locale;
            // The same numeric value is stored, boxed again as a Long.
            this.state.setValue(l2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
