/*
 * Continuation frame for the collector's emit: on resume it stores the result, marks label and
 * calls emit again with this frame.
 */
package app.flow2;

public final class CollectingContinuation extends Y6.c_2 {
    public int label;
    public final M.t_2 collector;
    public M.t_2 upstream;
    public Object value;
    public Object result;

    public CollectingContinuation(M.t_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the low bits as they are.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
