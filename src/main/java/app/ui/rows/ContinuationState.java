/*
 * Continuation for JetonUiKt.fetchJetonInto. On resume it stores the result and re-enters that
 * function with itself.
 */
package app.ui.rows;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public androidx.compose.runtime.MutableState stateHolder;

    public ContinuationState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchJetonInto that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return JetonUiKt.fetchJetonInto(null, null, this);
    }
}
