/*
 * Coroutine body that copies the real name from a loaded KYC record into a name field, without
 * suspending. It writes only when the record exists, its real name is non-null and the current
 * name is blank, so a typed name is never overwritten. create copies both states into a fresh
 * instance for each start.
 */
package app.dealer;

import com.pelvalin.app.data.net.KycDto;

import java.util.Locale;

public final class KycPrefillLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState kycState;
    public final androidx.compose.runtime.MutableState nameState;

    public KycPrefillLambda(androidx.compose.runtime.MutableState kycState, androidx.compose.runtime.MutableState nameState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kycState = kycState;
        this.nameState = nameState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new KycPrefillLambda(kycState, nameState, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((KycPrefillLambda) create((kotlinx.coroutines.CoroutineScope) obj0, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj0);
        Locale locale = WalletUiKt.locale;
        KycDto kyc = (KycDto) this.kycState.getValue();
        if (kyc != null) {
            String prefillName = kyc.getRealName();
            if (prefillName != null) {
                androidx.compose.runtime.MutableState nameState = this.nameState;
                // The name state must hold a String. isBlank treats empty and whitespace-only text
                // as blank, so "  " is replaced while "abc" is kept.
                String current = (String) nameState.getValue();
                // Only prefill when the user has not typed a name yet.
                if (kotlin.text.StringsKt.isBlank(current)) {
                    nameState.setValue(prefillName);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
