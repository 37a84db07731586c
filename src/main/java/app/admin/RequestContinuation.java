package app.admin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for the suspend function AdminViewModel.loadUserDetail. viewModel and result
 * carry values across suspension points.
 */
public final class RequestContinuation extends ContinuationImpl {
    public AdminViewModel viewModel;
    public Object result;
    public int state;
    public final AdminViewModel owner;

    public RequestContinuation(AdminViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resume result, flags the state as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // Passes 0L as the id. This class keeps no id field of its own.
        return owner.loadUserDetail(0L, this);
    }
}
