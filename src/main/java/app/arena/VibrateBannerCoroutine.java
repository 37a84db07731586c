package app.arena;

import android.os.SystemClock;

import app.sound.PkSound;

/**
 * When vibrate is true, stores the current elapsedRealtime in timestamps[0] and passes
 * PkSound.CAMUR to onUpdate, then finishes with Unit without suspending. The caller holds the same
 * timestamps array, so it sees the written time after the run.
 */
public final class VibrateBannerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final boolean vibrate;
    public final long[] timestamps;
    public final kotlin.jvm.functions.Function1 onUpdate;

    public VibrateBannerCoroutine(boolean vibrate, long[] timestamps, kotlin.jvm.functions.Function1 onUpdate, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.vibrate = vibrate;
        this.timestamps = timestamps;
        this.onUpdate = onUpdate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new VibrateBannerCoroutine(this.vibrate, this.timestamps, this.onUpdate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VibrateBannerCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.vibrate) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // timestamps needs at least one element when vibrate is true.
            this.timestamps[0] = elapsedRealtime;
            this.onUpdate.invoke(PkSound.CAMUR);
        }
        return kotlin.Unit.INSTANCE;
    }
}
