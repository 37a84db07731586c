/*
 * Serves as the resumption frame for a suspended FlowCollector.emit: on resume, invokeSuspend
 * stores the result and calls emit again with this object.
 */
package app.room3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspending FlowCollector.emit call.
public final class ConsumeContinuation extends ContinuationImpl {

    public final FlowCollector collector;
    public Object result;
    public int label;

    public ConsumeContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered emit tell a resumption from a fresh call.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
