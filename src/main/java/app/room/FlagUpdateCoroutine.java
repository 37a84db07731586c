/*
 * A one-step coroutine body that, when shouldReset is false, writes false to isBusy and then true
 * to isIdle; when it is true, both states are left untouched. The three values are captured at
 * construction. create copies them into a fresh instance bound to the caller's continuation, and
 * invoke chains create with invokeSuspend. No step suspends, so the whole body finishes inside the
 * first invokeSuspend call.
 */
package app.room;

public final class FlagUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean shouldReset;
    public final androidx.compose.runtime.MutableState isBusy;
    public final androidx.compose.runtime.MutableState isIdle;

    public FlagUpdateCoroutine(boolean shouldResetFlag, androidx.compose.runtime.MutableState isBusy, androidx.compose.runtime.MutableState isIdle, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.shouldReset = shouldResetFlag;
        this.isBusy = isBusy;
        this.isIdle = isIdle;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlagUpdateCoroutine(this.shouldReset, this.isBusy, this.isIdle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw before any state changes.
        return ((FlagUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before either state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        if (!this.shouldReset) {
            androidx.compose.runtime.MutableState mutableState = this.isBusy;
            Boolean bool = Boolean.FALSE;
            mutableState.setValue(bool);
            this.isIdle.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
