/*
 * Suspend lambda that moves input focus to a stored FocusRequester. create copies the requester
 * into a fresh instance and keeps the scope argument in L$0. invoke builds that copy and runs
 * invokeSuspend with Unit straight away. The body makes the focus request and finishes with Unit
 * without suspending, whether or not the request throws.
 */
package app.room.search;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendCommandCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $state;
    public Object L$0;

    public SendCommandCoroutine(FocusRequester state, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendCommandCoroutine sendCommandCoroutine = new SendCommandCoroutine(this.$state, continuation);
        sendCommandCoroutine.L$0 = obj;
        return sendCommandCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendCommandCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; the Unit passed by invoke goes through.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            FocusRequester state = this.$state;
            FocusRequester.Companion companion = FocusRequester.Companion;
            // Calling getClass() on the requester throws NullPointerException for a null requester
            // before focus is requested.
            state.getClass();
            // requestFocus with its direction at the default, Enter (7): R8's F.w_2(7, 5).
            SearchScreenKt.requestFocus(state);
        } catch (Throwable th) {
            // The caught Throwable is wrapped in a failure result that is not kept, so any
            // exception from requestFocus stops here.
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
