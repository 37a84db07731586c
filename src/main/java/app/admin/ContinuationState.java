/*
 * Acts as the continuation for AboutScreens.fetchAdminDmReview. On resume it keeps the result,
 * sets label's sign bit (1 becomes 0x80000001) and calls that function again with itself.
 */
package app.admin;

import app.ui.user.AboutScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AboutScreens.fetchAdminDmReview(null, this);
    }
}
