/*
 * Re-enters decodeScaled with this object once resumed, after saving the incoming value in result
 * and setting the sign bit of flags so the call counts as a resumption.
 */
package app.upload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MediaUploader.decodeScaled; wraps a finished value in a Result.
public final class StoreGetContinuation extends ContinuationImpl {

    public StoreGetContinuation(MediaUploader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object value = this.owner.decodeScaled(null, null, 0, 0, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returns COROUTINE_SUSPENDED unwrapped to keep suspending. Any finished value, null
        // included, is boxed in a new R6.o.
        return value == suspended ? value : new R6.o(value);
    }

    public Object result;
    public int flags;
    public final MediaUploader owner;
}
