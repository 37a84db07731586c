package app.room3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspending A3.o.emit call.
public final class ConsumeContinuation extends ContinuationImpl {

    public final A3.o collector;
    public Object result;
    public int label;

    public ConsumeContinuation(A3.o collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit before re-entering emit marks this as a resumed call rather than a
        // fresh one.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
