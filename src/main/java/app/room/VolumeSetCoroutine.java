package app.room;

import androidx.compose.runtime.State;

/**
 * Sets the player's volume from the chosen level, scaled down while the flag is set. Every failure
 * ends quietly, with no exception escaping.
 */
public final class VolumeSetCoroutine extends Y6.i_2 implements kotlin.jvm.functions.Function2 {
    public Object scope;
    public final androidx.compose.runtime.MutableState playerState;
    public final c1_2 muteFlag;
    public final androidx.compose.runtime.MutableIntState volumeProvider;

    public VolumeSetCoroutine(androidx.compose.runtime.MutableState mutableState, c1_2 composeState, androidx.compose.runtime.MutableIntState intCounter, W6.e_2 continuation) {
        super(2, continuation);
        this.playerState = mutableState;
        this.muteFlag = composeState;
        this.volumeProvider = intCounter;
    }

    @Override
    public final W6.e_2 create(Object coroutineScope, W6.e_2 continuation) {
        c1_2 composeState2 = this.muteFlag;
        androidx.compose.runtime.MutableIntState intCounter2 = this.volumeProvider;
        VolumeSetCoroutine supplier = new VolumeSetCoroutine(this.playerState, composeState2, intCounter2, continuation);
        supplier.scope = coroutineScope;
        return supplier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        VolumeSetCoroutine supplier = (VolumeSetCoroutine)this.create((q7.w_2)object, (W6.e_2)object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        supplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(object);
        q7.w_2 coroutineScope = (q7.w_2)this.scope;
        M5.e_2 playerRef = (M5.e_2)this.playerState.getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // With no player, nothing happens.
        if (playerRef == null) {
            return unit;
        }
        c1_2 muteFlag = this.muteFlag;
        boolean muted;
        Throwable failure;
        try {
            muted = (Boolean)muteFlag.getValue();
        }
        catch (Throwable throwable) {
            failure = throwable;
            E4.a.o(failure);
            // If the flag cannot be read, the player is left untouched.
            return unit;
        }
        androidx.compose.runtime.MutableIntState volumeProvider = this.volumeProvider;
        try {
            int volume;
            // while the flag is set the player runs at 35% of the chosen volume
            if (muted) {
                // Integer arithmetic rounds down: a chosen 80 becomes 80 * 35 / 100 = 28, and a
                // chosen 2 becomes 0.
                volume = ((Z.i0_2)volumeProvider).d() * 35 / 100;
            } else {
                volume = ((Z.i0_2)volumeProvider).d();
            }
            Q5.g_2 player = (Q5.g_2)playerRef;
            // Accepts 0–100 inclusive. A provider value outside that range throws here and is
            // caught below, so setVolume is not called.
            if (volume < 0 || volume >= 101) {
                throw new IllegalArgumentException("Volume must be between 0 and 100");
            }
            Object[] args = {volume};
            player.b(player.a_2, "setVolume", args);
            return unit;
        }
        catch (Throwable throwable) {
            failure = throwable;
        }
        E4.a.o(failure);
        return unit;
    }
}
