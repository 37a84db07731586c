/*
 * Captures ten arguments and replays them, in constructor order, to b_2.A along with a Composer
 * and derived flags whenever it is invoked.
 */
package app.room;

import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.RoomVideoDto;

public final class RoomVideoActionInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor order and the call order matter.
     */
    public final LuckyApi lucky;
    public final boolean callbackA;
    public final kotlin.jvm.functions.Function0 callback;
    public final boolean enabled;
    public final int changedFlags;
    public final RoomVideoDto room;
    public final kotlin.jvm.functions.Function0 isActive;
    public final long delayMillis;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onConfirm;

    /**
     * Stores each argument reference as given, with no checks.
     */
    public RoomVideoActionInvoker(boolean callbackA, kotlin.jvm.functions.Function0 callback, RoomVideoDto room, boolean enabled, LuckyApi lucky, long delayMillis, kotlin.jvm.functions.Function0 isActive, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onConfirm, int changedFlags) {
        this.callbackA = callbackA;
        this.callback = callback;
        this.room = room;
        this.enabled = enabled;
        this.lucky = lucky;
        this.delayMillis = delayMillis;
        this.isActive = isActive;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Bit 0 is set before updateChangedFlags, so stored flags of 4 are passed on as
        // updateChangedFlags(5).
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // This order must match the constructor's, because swapping two adjacent Function0 or
        // boolean slots would still compile.
        android.support.v4.media.session.b_2.A(this.callbackA, this.callback, this.room, this.enabled, this.lucky, this.delayMillis, this.isActive, this.onCancel, this.onConfirm, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
