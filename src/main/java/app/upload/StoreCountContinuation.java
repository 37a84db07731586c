/*
 * Stores the resumed value in result and sets the sign bit of flags before re-entering
 * uploadFromUri, so the call is taken as a resumption with this object.
 */
package app.upload;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MediaUploader.uploadFromUri; wraps a finished value in a Result.
public final class StoreCountContinuation extends ContinuationImpl {

    public StoreCountContinuation(MediaUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object value = this.owner.uploadFromUri(null, null, 0, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only the COROUTINE_SUSPENDED marker goes back unwrapped, so the caller keeps suspending.
        // Any other value, null included, is wrapped in a new R6.o.
        return value == suspended ? value : new R6.o(value);
    }

    public Object result;
    public int flags;
    public final MediaUploader owner;
}
