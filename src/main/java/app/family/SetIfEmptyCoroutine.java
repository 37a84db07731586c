/*
 * Coroutine body that fills a text state with a supplied value only when the state is blank, then
 * calls onSet. A null value skips both steps, and the body finishes without suspending.
 */
package app.family;

public final class SetIfEmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String value;
    public final kotlin.jvm.functions.Function0 onSet;
    public final androidx.compose.runtime.MutableState target;

    public SetIfEmptyCoroutine(String str, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
        this.onSet = function0;
        this.target = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create copies all three captures into a new instance for the given continuation.
        kotlin.jvm.functions.Function0 function0 = this.onSet;
        androidx.compose.runtime.MutableState mutableState = this.target;
        SetIfEmptyCoroutine setIfEmptyCoroutine = new SetIfEmptyCoroutine(this.value, function0, mutableState, continuation);
        return setIfEmptyCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetIfEmptyCoroutine setIfEmptyCoroutine = (SetIfEmptyCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setIfEmptyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.value;
        // onSet runs whenever the value is non-null, even if the target already held text and was
        // left unchanged.
        if (str != null) {
            androidx.compose.runtime.MutableState mutableState = this.target;
            // Blank means empty or whitespace only. For example, target "  " with value "hi"
            // becomes "hi", while target "draft" stays "draft". The cast throws if the state holds
            // a non-String.
            if (kotlin.text.StringsKt.isBlank((String) mutableState.getValue())) {
                mutableState.setValue(str);
            }
            this.onSet.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
