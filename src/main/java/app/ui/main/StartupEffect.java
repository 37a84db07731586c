/*
 * Runs StartupLoader as a resumable coroutine body. invoke builds a fresh copy through create,
 * carrying the app state and storing the scope it was given, then drives invokeSuspend, whose
 * label says which step comes next.
 */
package app.ui.main;

import com.pelvalin.app.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * MainScreen's start effect, launched once per app state: runs StartupLoader in the effect's scope.
 */
public final class StartupEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState appState;
    public int label;
    private Object scope;

    public StartupEffect(AppState appState, Continuation continuation) {
        super(2, continuation);
        this.appState = appState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartupEffect effect = new StartupEffect(this.appState, continuation);
        effect.scope = value;
        return effect;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call starts at label 0, so runs never share a step or a scope.
        return ((StartupEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before the call, so when the loader suspends and later
                // resumes this body, it finishes instead of starting the loader again.
                this.label = 1;
                if (StartupLoaderKt.StartupLoader((CoroutineScope) this.scope, this.appState, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A loader failure delivered on resume is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
