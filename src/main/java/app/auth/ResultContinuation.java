/*
 * Resume frame for SessionHelper.syncSession. It saves the resumed result, sets bit 31 of label,
 * and re-enters syncSession with a null first argument and this frame.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SessionHelper.syncSession(null, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
