/*
 * A one-step coroutine body that clears pendingText to null and sets isVisible to false, but only
 * when pendingText holds a value and isBusy is false. create rebinds the three captured states to
 * a new continuation, and invoke runs create followed by invokeSuspend with Unit. Nothing
 * suspends.
 */
package app.room;

public final class TextClearCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState pendingText;
    public final androidx.compose.runtime.MutableState isBusy;
    public final androidx.compose.runtime.MutableState isVisible;

    public TextClearCoroutine(androidx.compose.runtime.MutableState pendingText, androidx.compose.runtime.MutableState isBusy, androidx.compose.runtime.MutableState isVisible, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.pendingText = pendingText;
        this.isBusy = isBusy;
        this.isVisible = isVisible;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TextClearCoroutine(this.pendingText, this.isBusy, this.isVisible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TextClearCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState pendingText = this.pendingText;
        // pendingText must hold a String or null and isBusy a non-null Boolean, or the casts
        // throw. Example: pendingText "abc" with isBusy false ends as null with isVisible false;
        // with isBusy true nothing changes.
        if ((String) pendingText.getValue() != null && !((Boolean) this.isBusy.getValue()).booleanValue()) {
            pendingText.setValue(null);
            this.isVisible.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
