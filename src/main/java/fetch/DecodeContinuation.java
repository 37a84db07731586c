/*
 * Holds the suspended state of HostCenterState.decode. On resumption it stores the result, sets
 * label's sign bit to mark a resumed call, and re-enters decode with itself.
 */
package fetch;

import decode.ImageDecoder;

import continuation.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {

    public final HostCenterState delegate;
    public Object data;
    public ImageDecoder state;
    public int label;
    public HostCenterState current;
    public Object output;

    @Override
    public final Object invokeSuspend(Object result) {
        this.output = result;
        this.label |= Integer.MIN_VALUE;
        return delegate.decode(this);
    }

    public DecodeContinuation(HostCenterState owner, ContinuationImpl completion) {
        super(completion);
        this.delegate = owner;
    }
}
