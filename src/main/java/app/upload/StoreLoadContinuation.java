/*
 * Carries uploadMedia's key, file, force flag and store across suspensions.
 */
package app.upload;

import I7.E_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MediaUploader.uploadMedia.
public final class StoreLoadContinuation extends ContinuationImpl {

    public StoreLoadContinuation(MediaUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // With result saved and the sign bit set, uploadMedia resumes with this object, and its
        // return value, suspension marker or not, is passed back unwrapped.
        return this.owner.uploadMedia(null, null, 0L, null, null, false, this);
    }

    public Object result;
    public String key;
    public E_2 file;
    public boolean force;
    public MediaUploader store;
    public int flags;
    public final MediaUploader owner;
}
