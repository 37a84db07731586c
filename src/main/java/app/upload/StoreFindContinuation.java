/*
 * Re-enters uploadBytes with this object after saving the resumed value in result and setting the
 * sign bit of flags, which marks the call as a resumption.
 */
package app.upload;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MediaUploader.uploadBytes; wraps a finished value in a Result.
public final class StoreFindContinuation extends ContinuationImpl {

    public StoreFindContinuation(MediaUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object value = this.owner.uploadBytes(null, null, null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension marker must pass through as is so the caller suspends too. Every other
        // outcome, even null, is boxed in a new R6.o.
        return value == suspended ? value : new R6.o(value);
    }

    public Object result;
    public int flags;
    public final MediaUploader owner;
}
