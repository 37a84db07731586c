/*
 * Holds the state of a suspended RoomEventCollector.updatePlayback call. On resume it records the
 * result, sets label's sign bit, and calls updatePlayback with false and itself.
 */
package app.room3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdatePlaybackContinuation extends ContinuationImpl {
    public final /* synthetic */ RoomEventCollector owner;
    public int label;
    /**
     * Slot for keeping the collector reference across the suspension point.
     */
    public RoomEventCollector spilledCollector;
    public Object result;

    public UpdatePlaybackContinuation(RoomEventCollector roomEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = roomEventCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePlayback(false, this);
    }
}
