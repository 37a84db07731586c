/*
 * On resumption it stores the incoming value, marks label and re-enters host.loadPouchRains with a
 * null first argument and itself as the continuation.
 */
package app.room3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for RoomViewModel.loadPouchRains.
public final class SuspendResumeCont extends ContinuationImpl {
    public int label;
    public RoomViewModel savedViewModel;
    public final RoomViewModel host;
    public Object result;

    public SuspendResumeCont(RoomViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.host.loadPouchRains(null, this);
    }
}
