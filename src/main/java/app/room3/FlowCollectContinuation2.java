/*
 * Holds the state of a suspended FlowCollector.emit so it can continue: invokeSuspend records the
 * value delivered on resume and re-enters emit with this continuation.
 */
package app.room3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspending FlowCollector.emit call.
public final class FlowCollectContinuation2 extends ContinuationImpl {

    public final FlowCollector collector;
    public Object result;
    public int label;

    public FlowCollectContinuation2(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // emit gets a null value here; it is called with this frame, whose result and label hold
        // the resumed state.
        return collector.emit(null, this);
    }
}
