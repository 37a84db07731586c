/*
 * Once resumed, saves the incoming value in result, sets the sign bit of flags so loadBitmapOnIo
 * treats the call as a resumption, and returns whatever loadBitmapOnIo gives back without
 * wrapping.
 */
package app.upload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BitmapUtils.loadBitmapOnIo.
public final class ThumbnailContinuation extends ContinuationImpl {

    public ThumbnailContinuation(BitmapUtils owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadBitmapOnIo(null, null, this);
    }

    public Object result;
    public int flags;
    public final BitmapUtils owner;
}
