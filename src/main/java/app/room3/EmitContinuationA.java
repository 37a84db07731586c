package app.room3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for A3.o.emit. emit is re-entered with null, and the flagged label marks this as a
 * resume.
 */
public final class EmitContinuationA extends ContinuationImpl {
    public final /* synthetic */ A3.o collector;
    public int label;
    public Object result;

    public EmitContinuationA(A3.o collector, Continuation continuation) {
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
