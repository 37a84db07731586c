/*
 * Coroutine body that asks app to sync the wallet. invokeSuspend rethrows a failed resume result,
 * then calls app.syncWallet() once and completes with Unit without suspending. create builds a
 * fresh instance around the same app for each start.
 */
package app.dealer;

import com.pelvalin.app.AppState;

public final class LoadSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppState app;

    public LoadSuspendLambda(AppState app, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadSuspendLambda(app, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((LoadSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj0, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj0);
        // Any exception thrown by syncWallet propagates out of the coroutine, and nothing here
        // catches it.
        app.syncWallet();
        return kotlin.Unit.INSTANCE;
    }
}
