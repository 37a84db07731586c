/*
 * Coroutine body that asks AppState to resync room state once. It follows the SuspendLambda
 * protocol: create binds a fresh instance holding the same AppState to a new continuation, invoke
 * creates one and starts it, and invokeSuspend does the work.
 */
package app.ui.screen;

import com.pelvalin.app.AppState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ReloadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState app;

    public ReloadSuspendLambda(AppState appState, Continuation continuation) {
        super(2, continuation);
        this.app = appState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadSuspendLambda(this.app, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the sync only runs on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        // Called as a plain method with no continuation, so the body never suspends and always
        // completes with Unit.
        this.app.syncRoomState();
        return Unit.INSTANCE;
    }
}
