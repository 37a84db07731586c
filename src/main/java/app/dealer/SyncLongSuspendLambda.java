/*
 * Coroutine body that copies a Long from one Compose state into another. invokeSuspend never
 * suspends: after rethrowing a failed resume result it reads source and, when source holds a
 * non-null Long, writes the same number into target. A null source leaves target untouched. create
 * wraps the same two states in a fresh instance for each start.
 */
package app.dealer;

import java.util.Locale;

public final class SyncLongSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState source;
    public final androidx.compose.runtime.MutableState target;

    public SyncLongSuspendLambda(androidx.compose.runtime.MutableState source, androidx.compose.runtime.MutableState target, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SyncLongSuspendLambda(source, target, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((SyncLongSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj0, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj0);
        Locale locale = WalletUiKt.locale;
        // source must hold a Long or null, and any other type throws ClassCastException here.
        Long lValue = (Long) this.source.getValue();
        if (lValue != null) {
            long value = lValue.longValue();
            // A new Long object with the same value is stored, so 42L in source gives 42L in
            // target.
            target.setValue(new Long(value));
        }
        return kotlin.Unit.INSTANCE;
    }
}
