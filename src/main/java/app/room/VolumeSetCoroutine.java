/*
 * Applies a volume level to a YouTube player held in Compose state, scaling the level down while a
 * flag state is true. invoke creates a fresh instance via create, which also stores the coroutine
 * scope, and runs the body at once without suspending. A null player ends the run with no effect.
 * A failure reading the flag, computing the level or calling the player is caught and dropped, so
 * none of these escapes the body.
 */
package app.room;

import androidx.compose.runtime.State;

public final class VolumeSetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Not final, because create sets it on the new instance after construction; the constructor
     * does not take it.
     */
    public Object scope;
    public final androidx.compose.runtime.MutableState playerState;
    /**
     * Expected to hold a Boolean; true selects the reduced level.
     */
    public final State muteFlag;
    /**
     * Holds the chosen level, which the body range-checks before use.
     */
    public final androidx.compose.runtime.MutableIntState volumeProvider;

    public VolumeSetCoroutine(androidx.compose.runtime.MutableState mutableState, State composeState, androidx.compose.runtime.MutableIntState intCounter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.playerState = mutableState;
        this.muteFlag = composeState;
        this.volumeProvider = intCounter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        State composeState2 = this.muteFlag;
        androidx.compose.runtime.MutableIntState intCounter2 = this.volumeProvider;
        VolumeSetCoroutine supplier = new VolumeSetCoroutine(this.playerState, composeState2, intCounter2, continuation);
        supplier.scope = coroutineScope;
        return supplier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        VolumeSetCoroutine supplier = (VolumeSetCoroutine)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        supplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)this.scope;
        // Read once at the start; a null player returns Unit before the flag or the level is read.
        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer playerRef = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer)this.playerState.getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (playerRef == null) {
            return unit;
        }
        State muteFlag = this.muteFlag;
        boolean muted;
        Throwable failure;
        try {
            // A null or non-Boolean value throws here; the catch wraps it as a Result failure and
            // returns, so the player's volume stays unchanged.
            muted = (Boolean)muteFlag.getValue();
        }
        catch (Throwable throwable) {
            failure = throwable;
            kotlin.ResultKt.createFailure(failure);
            return unit;
        }
        androidx.compose.runtime.MutableIntState volumeProvider = this.volumeProvider;
        try {
            int volume;
            // while the flag is set the player runs at 35% of the chosen volume
            if (muted) {
                // Integer arithmetic truncates: 80 gives 80 * 35 / 100 = 28, and 50 gives 1750 /
                // 100 = 17.
                volume = volumeProvider.getIntValue() * 35 / 100;
            } else {
                volume = volumeProvider.getIntValue();
            }
            // Accepts 0 through 100. An unscaled 101 or any negative level throws here, and the
            // catch below absorbs it, so setVolume is not called. While the flag is set, 101
            // scales to 35 and passes.
            if (volume < 0 || volume >= 101) {
                throw new IllegalArgumentException("Volume must be between 0 and 100");
            }
            // R8 inlined the player's setVolume (its range check above, then the web player's call).
            playerRef.setVolume(volume);
            return unit;
        }
        catch (Throwable throwable) {
            failure = throwable;
        }
        // Reached only from the catch above; the failure is wrapped and discarded, and the body
        // returns Unit.
        kotlin.ResultKt.createFailure(failure);
        return unit;
    }
}
