/*
 * Captures twelve arguments plus two flag words and replays them to b_2.n with a Composer whenever
 * it is invoked.
 */
package app.room;

import com.pelvalin.app.data.net.RoomVideoDto;

public final class RoomVideoStateInvoker implements kotlin.jvm.functions.Function2 {
    public final RoomVideoDto room;
    public final boolean limit;
    public final androidx.compose.runtime.State stateA;
    public final androidx.compose.runtime.State stateB;
    public final boolean dialogShown;
    public final int recomposeScope;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function1 onLeft;
    public final kotlin.jvm.functions.Function1 onRight;
    public final kotlin.jvm.functions.Function0 onDone;
    /**
     * A composable lambda passed through as an ordinary argument; this class never invokes it.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl handle;
    /**
     * The first flags word; invoke sets its bit 0 before calling updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * The second flags word, which Compose uses when a call has more parameters than one word
     * covers.
     */
    public final int changedFlags1;

    public RoomVideoStateInvoker(RoomVideoDto room, boolean limit, androidx.compose.runtime.State stateA, androidx.compose.runtime.State stateB, boolean dialogShown, int recomposeScope, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function1 onLeft, kotlin.jvm.functions.Function1 onRight, kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.internal.ComposableLambdaImpl handle, int changedFlags, int changedFlags1) {
        this.room = room;
        this.limit = limit;
        this.stateA = stateA;
        this.stateB = stateB;
        this.dialogShown = dialogShown;
        this.recomposeScope = recomposeScope;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onDone = onDone;
        this.handle = handle;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) flagsObj).getClass();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike the first word, this one goes through updateChangedFlags without bit 0 being set.
        int updatedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        androidx.compose.runtime.internal.ComposableLambdaImpl handle = this.handle;
        // Arguments go out in constructor order, with the Composer and then both derived words
        // last.
        android.support.v4.media.session.b_2.n(this.room, this.limit, this.stateA, this.stateB, this.dialogShown, this.recomposeScope, this.onFirst, this.onSecond, this.onLeft, this.onRight, this.onDone, handle, composer, updatedFlags, updatedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
