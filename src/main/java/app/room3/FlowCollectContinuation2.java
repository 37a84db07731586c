package app.room3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspending A3.o.emit call.
public final class FlowCollectContinuation2 extends ContinuationImpl {

    public final A3.o collector;
    public Object result;
    public int label;

    public FlowCollectContinuation2(A3.o collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before emit is re-entered with this continuation, which marks the
        // call as a resumption.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
