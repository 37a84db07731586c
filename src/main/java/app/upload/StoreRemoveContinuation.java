package app.upload;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MediaUploader.uploadFile; wraps a finished value in a Result.
public final class StoreRemoveContinuation extends ContinuationImpl {

    public StoreRemoveContinuation(MediaUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resume, so uploadFile takes its state from this object instead of the nulls
        // passed.
        this.flags |= Integer.MIN_VALUE;
        Object value = this.owner.uploadFile(null, null, null, null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a completed value is wrapped in R6.o. The suspension marker must stay unwrapped.
        return value == suspended ? value : new R6.o(value);
    }

    public Object result;
    public int flags;
    public final MediaUploader owner;
}
