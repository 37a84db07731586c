/*
 * Resume frame for SessionHelper.loginSuspend, re-entered with null credentials and this frame. A
 * COROUTINE_SUSPENDED return passes through unchanged; any other value is wrapped in a Result
 * before going back to the caller.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loginResult = SessionHelper.loginSuspend(null, null, this);
        return loginResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loginResult : new Result(loginResult);
    }

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }
}
