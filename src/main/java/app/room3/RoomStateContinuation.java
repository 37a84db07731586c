/*
 * Holds the resume state for RoomViewModel.joinRoom. It keeps the resume value, marks the label,
 * and calls joinRoom on the stored view model with itself.
 */
package app.room3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomStateContinuation extends ContinuationImpl {
    public final RoomViewModel viewModel;
    public int label;
    public RoomViewModel owner;
    public Object result;
    /**
     * owner and timestamp are public slots that nothing in this class reads.
     */
    public long timestamp;

    public RoomStateContinuation(RoomViewModel roomViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.joinRoom(this);
    }
}
