/*
 * Holds the state of a suspended RoomViewModel.loadRoomDetail call. On resume it stores the
 * result, sets label's sign bit, and re-enters loadRoomDetail with itself.
 */
package app.room3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRoomDetailContinuation extends ContinuationImpl {
    public final /* synthetic */ RoomViewModel owner;
    public int label;
    public Object result;
    /**
     * Slot for keeping a view model reference across the suspension point.
     */
    public RoomViewModel spilledViewModel;

    public LoadRoomDetailContinuation(RoomViewModel roomViewModel, Continuation continuation) {
        super(continuation);
        this.owner = roomViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRoomDetail(this);
    }
}
