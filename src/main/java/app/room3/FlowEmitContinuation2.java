/*
 * Lets a suspended FlowCollector.emit pick up where it stopped: the resumed value goes into
 * result, the label is marked, and emit is called once more with this frame.
 */
package app.room3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspending FlowCollector.emit call.
public final class FlowEmitContinuation2 extends ContinuationImpl {

    public final FlowCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation2(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so emit can read the value the coroutine resumed with.
        this.result = result;
        // The sign bit marks a resumed call.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
