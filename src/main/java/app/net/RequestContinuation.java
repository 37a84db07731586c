/*
 * Continuation frame: when resumed, invokeSuspend stores the delivered result in the result field,
 * sets the sign bit of label, and calls s_2.b again with this frame as its final argument.
 */
package app.net;

import continuation.Continuation;
import suspending.ContinuationImpl;
import uniffi.livekit_net.x_2;

public final class RequestContinuation extends ContinuationImpl {

    public functions.Function3 request;
    public functions.Function2 listener;
    public functions.Function1 sendCallback;
    public functions.Function1 receiveCallback;
    public x_2 client;
    public long timeoutMillis;
    public Object result;
    public int label;


    public RequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int previousLabel;
        result = $result;
        previousLabel = this.label;
        // Sign bit marks the call as a resumption
        this.label = previousLabel | 0x80000000;
        // All other arguments are passed as 0L or null.
        return uniffi.livekit_net.s_2.b(0L, null,
                null, null, null,
                null, this);
    }
}
