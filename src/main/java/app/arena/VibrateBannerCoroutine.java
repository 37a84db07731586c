package app.arena;

import android.os.SystemClock;

import app.sound.PkSound;

public final class VibrateBannerCoroutine extends Y6.i_2 implements f7.e_2 {

    public final boolean vibrate;
    public final long[] timestamps;
    public final f7.c_2 onUpdate;

    public VibrateBannerCoroutine(boolean vibrate, long[] timestamps, f7.c_2 onUpdate, W6.e_2 continuation) {
        super(2, continuation);
        this.vibrate = vibrate;
        this.timestamps = timestamps;
        this.onUpdate = onUpdate;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        // Each launch gets a fresh instance, but the timestamps array reference is shared.
        return new VibrateBannerCoroutine(this.vibrate, this.timestamps, this.onUpdate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VibrateBannerCoroutine) create((q7.w_2) scope, (W6.e_2) continuation)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        X6.a suspended = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        // When vibrate is false the coroutine completes without touching timestamps or calling
        // onUpdate.
        if (this.vibrate) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // Slot 0 is overwritten with the monotonic clock, so timestamps needs at least one
            // element.
            this.timestamps[0] = elapsedRealtime;
            this.onUpdate.invoke(PkSound.CAMUR);
        }
        return R6.D_2.a;
    }
}
