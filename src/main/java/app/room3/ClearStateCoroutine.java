/*
 * Coroutine body that clears the app's current room by setting its state to null. create builds a
 * fresh instance holding the same AppState for each start, and invoke runs the body at once,
 * because nothing in it suspends.
 */
package app.room3;

import com.pelvalin.app.AppState;

public final class ClearStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AppState appState;

    public ClearStateCoroutine(AppState appState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.appState = appState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearStateCoroutine(this.appState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Writing null replaces whatever room was held there.
        this.appState.getCurrentRoom().setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
