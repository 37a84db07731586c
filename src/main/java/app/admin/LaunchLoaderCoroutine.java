/*
 * A suspend lambda that launches a JetonSettingsLoader in the stored scope, giving it the app
 * state and two MutableState holders, then returns without waiting for it. create copies the
 * captured fields into a fresh instance for each run, and invoke runs invokeSuspend directly on
 * that instance. The loading itself happens in the child coroutine, which fills the two holders.
 */
package app.admin;

import com.pelvalin.app.AppState;

/** Starts loading the jeton settings in the given scope. */
public final class LaunchLoaderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppState api;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public LaunchLoaderCoroutine(kotlinx.coroutines.CoroutineScope scope, AppState api, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the scope argument plus the continuation.
        super(2, continuation);
        this.scope = scope;
        this.api = api;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState firstState = this.firstState;
        androidx.compose.runtime.MutableState secondState = this.secondState;
        return new LaunchLoaderCoroutine(this.scope, this.api, firstState, secondState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope it is given; the launch below always uses the stored scope
        // field.
        LaunchLoaderCoroutine coroutine = (LaunchLoaderCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        AppState app = this.api;
        JetonSettingsLoader loader = new JetonSettingsLoader(app, this.firstState, this.secondState);
        // launch returns at once, so this body finishes before the loader does.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
        return kotlin.Unit.INSTANCE;
    }
}
