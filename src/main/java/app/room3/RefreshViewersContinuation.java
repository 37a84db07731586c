/*
 * Holds the state of a suspended RoomViewModel.refreshViewers call. On resume it stores the
 * result, sets label's sign bit, and calls refreshViewers with false and itself.
 */
package app.room3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshViewersContinuation extends ContinuationImpl {
    public final /* synthetic */ RoomViewModel owner;
    /**
     * Slots for a boolean and a view model kept across the suspension point.
     */
    public boolean spilledFlag;
    public int label;
    public Object result;
    public RoomViewModel spilledViewModel;

    public RefreshViewersContinuation(RoomViewModel roomViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = roomViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshViewers(false, this);
    }
}
