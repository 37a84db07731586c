/*
 * Suspend block that, given a CoroutineScope, an AppState and two MutableStates, starts a
 * SesSettingsLoader job in that scope and returns without waiting for it. create copies the
 * captured values into a fresh instance for each continuation, and invoke builds such a copy and
 * runs its body once.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAgencyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final AppState appState;
    public final MutableState firstState;
    public final MutableState secondState;

    public LoadAgencyCoroutine(CoroutineScope coroutineScope, AppState appState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.appState = appState;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAgencyCoroutine(this.scope, this.appState, this.firstState, this.secondState, continuation);
    }

    /**
     * invoke calls invokeSuspend directly on a new instance and returns Unit. The body never
     * suspends, so the caller gets Unit as soon as launch has scheduled the job.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAgencyCoroutine loadAgencyCoroutine = (LoadAgencyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadAgencyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through throwOnFailure before anything else. Only after that is the
        // SesSettingsLoader block handed to launch.
        kotlin.ResultKt.throwOnFailure(result);
        SesSettingsLoader loader = new SesSettingsLoader(this.appState, this.firstState, this.secondState);
        // launch returns as soon as the job is scheduled. Any failure inside loader.invoke is
        // therefore reported through that child job and its scope, not thrown from this block.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
        return Unit.INSTANCE;
    }
}
