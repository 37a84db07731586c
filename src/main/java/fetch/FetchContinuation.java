/*
 * Holds the suspended state of HostCenterState.fetch. On resumption it stores the result, sets
 * label's sign bit, and re-enters fetch with a null first argument and itself.
 */
package fetch;

import continuation.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final HostCenterState owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }

    public FetchContinuation(HostCenterState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
