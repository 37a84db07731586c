package app.room3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for FlowCollector.emit. emit is re-entered with null, and the flagged label marks this as a
 * resume.
 */
public final class EmitContinuationB extends ContinuationImpl {
    public final /* synthetic */ FlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuationB(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
