/*
 * Coroutine body that, given non-null text, first calls onSend and then launches a
 * SupportSendCoroutine in the stored scope with the snackbar state and the text. Null text makes
 * it a no-op. create copies the captured values into a fresh instance bound to the new
 * continuation, and invoke runs that copy's invokeSuspend.
 */
package app.feature;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final Function0 onSend;
    public final CoroutineScope scope;
    public final SnackbarHostState state;

    public SubmitEffect(String text, Function0 onSend, CoroutineScope scope, SnackbarHostState state, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.onSend = onSend;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubmitEffect(this.text, this.onSend, this.scope, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((SubmitEffect) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure. The body has no suspension point, so it
        // runs straight through on its first call.
        kotlin.ResultKt.throwOnFailure(result);
        String text = this.text;
        if (text == null) {
            return Unit.INSTANCE;
        }
        // onSend runs synchronously before the launch, so it finishes before any send work begins.
        this.onSend.invoke();
        SupportSendCoroutine supportSendCoroutine = new SupportSendCoroutine(this.state, text);
        // Launch the send in the given scope
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (sendScope, sendContinuation) -> supportSendCoroutine.invoke(sendContinuation));
        return Unit.INSTANCE;
    }
}
