/*
 * Coroutine body that reads the stored session with SessionHelper.loadSession, then empties the
 * "tarzika_oturum" preferences file and returns the session it read. Because the load runs first,
 * the caller still gets the values that were just erased.
 */
package app.auth;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public ClearSessionLambda(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ClearSessionLambda clearSessionLambda = new ClearSessionLambda(this.context, continuation);
        // The scope passed to create is kept on the new instance, which is the one invokeSuspend
        // runs on.
        clearSessionLambda.scope = scope;
        return clearSessionLambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance, so separate invocations do not share the scope field.
        return ((ClearSessionLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        SessionInfo sessionInfo = SessionHelper.loadSession(context);
        try {
            // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously. A throw here is
            // caught below, and the loaded session is still returned.
            context.getSharedPreferences("tarzika_oturum", 0).edit().clear().commit();
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return sessionInfo;
    }
}
