/*
 * Continuation frame for u7.r_2's emit: on resume it stores the result, sets label's sign bit and
 * calls emit again with this frame.
 */
package app.flow2;

public final class EmitContinuation extends Y6.c_2 {
    public int label;
    public final u7.r_2 flow;
    public Object result;

    public EmitContinuation(u7.r_2 flowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
