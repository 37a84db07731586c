/*
 * Holds the state of a suspended RoomViewModel.refreshRedPackets call. On resume it records the
 * result, sets label's sign bit, and calls refreshRedPackets again with itself.
 */
package app.room3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshRedPacketsContinuation extends ContinuationImpl {
    public final /* synthetic */ RoomViewModel owner;
    public int label;
    public Object result;
    public RoomViewModel spilledViewModel;

    public RefreshRedPacketsContinuation(RoomViewModel roomViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = roomViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshRedPackets(this);
    }
}
