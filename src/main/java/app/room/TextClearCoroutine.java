package app.room;

/**
 * Clears a pending text and hides it, but only while a text is pending and nothing is busy.
 */
public final class TextClearCoroutine extends Y6.i_2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState pendingText;
    public final androidx.compose.runtime.MutableState isBusy;
    public final androidx.compose.runtime.MutableState isVisible;

    public TextClearCoroutine(androidx.compose.runtime.MutableState pendingText, androidx.compose.runtime.MutableState isBusy, androidx.compose.runtime.MutableState isVisible, W6.e_2 continuation) {
        super(2, continuation);
        this.pendingText = pendingText;
        this.isBusy = isBusy;
        this.isVisible = isVisible;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new TextClearCoroutine(this.pendingText, this.isBusy, this.isVisible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TextClearCoroutine) create((q7.w_2) obj, (W6.e_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        androidx.compose.runtime.MutableState pendingText = this.pendingText;
        // isBusy is read only when a text is pending. A null there throws on unboxing. The whole
        // body runs in one step without suspending.
        if ((String) pendingText.getValue() != null && !((Boolean) this.isBusy.getValue()).booleanValue()) {
            pendingText.setValue(null);
            this.isVisible.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
