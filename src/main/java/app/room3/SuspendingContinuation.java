/*
 * Resumes a suspended RoomViewModel.requestRemote: invokeSuspend saves the resumed value, marks
 * the label and calls requestRemote again with this frame.
 */
package app.room3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspending RoomViewModel.requestRemote call; a finished value is wrapped in R6.o.
public final class SuspendingContinuation extends ContinuationImpl {

    public final RoomViewModel owner;
    public Object result;
    public int label;

    public SuspendingContinuation(RoomViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object windowInsets = owner.requestRemote(null, this);
        // The suspension marker is returned as it is, so the caller suspends too; any other result
        // is wrapped before it is returned.
        if (windowInsets == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return windowInsets;
        }
        return new R6.o(windowInsets);
    }
}
