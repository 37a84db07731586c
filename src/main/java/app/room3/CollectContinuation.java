/*
 * Holds the resume state for a suspending flow emit: the collector, the value it resumed with, and
 * a label.
 */
package app.room3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final FlowCollector flow;
    public int label;
    public Object result;

    public CollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Calls emit again with a null value and passes itself, so the collector can read the
        // stored label and result.
        return this.flow.emit(null, this);
    }
}
