/*
 * A continuation frame that, on resumption, stores the result, sets the sign bit of its label and
 * emits null to the captured flow collector, passing itself as the continuation of that emit.
 */
package app.room3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;
    public FlowCollectContinuation(FlowCollector flow, Continuation continuation) {
        super(continuation); this.flow = flow;
    }
    public Object invokeSuspend(Object obj) {
        this.result = obj; label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
