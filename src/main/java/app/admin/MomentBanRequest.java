/*
 * Coroutine lambda that, when run, starts a child coroutine in a captured scope to run a
 * VitrinLoader over the session and two mutable states. create copies the captures into a fresh
 * instance for each run, invoke runs that instance at once, and invokeSuspend does the launch and
 * returns.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that hands a VitrinLoader for the session and both states to launch along with
 * the captured scope. It never suspends itself.
 */
public final class MomentBanRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Passed to the loader as its third argument, after the session and the other state.
     */
    public final MutableState $errorState;
    public final AppState $session;
    public final MutableState $this_paginatedFetch;
    /**
     * The scope the loader coroutine is launched in; the scope passed to create is not the one
     * used.
     */
    public final CoroutineScope $this_paginatedFetchAppend;

    public MomentBanRequest(CoroutineScope coroutineScope, AppState appState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$this_paginatedFetchAppend = coroutineScope;
        this.$session = appState;
        this.$this_paginatedFetch = mutableState;
        this.$errorState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance with the same four captures and the new continuation.
        return new MomentBanRequest(this.$this_paginatedFetchAppend, this.$session, this.$this_paginatedFetch, this.$errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MomentBanRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Returns Unit directly, not invokeSuspend's result; this holds only while invokeSuspend
        // completes without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any launch happens.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.$this_paginatedFetchAppend;
        VitrinLoader loader = new VitrinLoader(this.$session, this.$this_paginatedFetch, this.$errorState);
        // EmptyCoroutineContext adds nothing, so the child runs in the captured scope's context
        // and is cancelled with that scope; DEFAULT schedules it at once, and this method returns
        // without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
        return Unit.INSTANCE;
    }
}
