/*
 * On resume, saves the result, sets the sign bit of label and calls awaitDelay again with itself
 * as the continuation, so that call can carry on from the saved label and result.
 */
package app.arena;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public DelayContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return GameComposablesKt.awaitDelay(0L, this);
    }
}
