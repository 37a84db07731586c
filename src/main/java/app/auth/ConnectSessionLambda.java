/*
 * Coroutine body that calls SessionHelper.login with the stored username and password and returns
 * the outcome boxed by ResultBridge.box. A failing login comes back as a failure value instead of
 * a thrown exception. Cancellation is the exception: it is rethrown so the coroutine can stop.
 */
package app.auth;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.CancellationException;

public final class ConnectSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String username;
    public final String password;

    public ConnectSessionLambda(String username, String password, Continuation continuation) {
        super(2, continuation);
        this.username = username;
        this.password = password;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is dropped, because this body needs only the credentials and no
        // scope.
        return new ConnectSessionLambda(this.username, this.password, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectSessionLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object loginResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            loginResult = SessionHelper.login(this.username, this.password);
        } catch (CancellationException e) {
            throw e;
        } catch (IllegalStateException e) {
            loginResult = kotlin.ResultKt.createFailure(e);
        } catch (Exception unused) {
            loginResult = kotlin.ResultKt.createFailure(new IllegalStateException("Velora'ya bağlanılamadı"));
        }
        return app.family.ResultBridge.box(loginResult);
    }
}
