/*
 * Coroutine body that calls AppState.logout once and finishes without suspending. create copies
 * the captured AppState into a fresh instance, and invoke runs that instance's body directly.
 */
package app.ui.rows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.pelvalin.app.AppState;

public final class LogoutWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState session;

    public LogoutWorker(AppState appState, Continuation continuation) {
        super(2, continuation);
        this.session = appState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogoutWorker(this.session, continuation);
    }

    @Override
    public final Object invoke(Object t, Object p1) {
        // Each call gets its own instance, so one LogoutWorker can be started several times. The
        // casts throw unless t is a CoroutineScope and p1 a Continuation.
        LogoutWorker worker = (LogoutWorker) this.create((CoroutineScope) t, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called inline and never suspends, so logout runs on the calling thread
        // before Unit is returned.
        worker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure Result passed in is rethrown here, so logout is skipped.
        ResultKt.throwOnFailure(obj);
        this.session.logout();
        return Unit.INSTANCE;
    }
}
