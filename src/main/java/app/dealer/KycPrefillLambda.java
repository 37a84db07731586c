package app.dealer;

import com.pelvalin.app.data.net.KycDto;

import java.util.Locale;

/**
 * Copies the KYC realName into nameState. The current name is read when this body runs, not when
 * it was created.
 */
public final class KycPrefillLambda extends Y6.i_2 implements f7.e_2 {
    public final Z.d0_2 kycState;
    public final Z.d0_2 nameState;

    public KycPrefillLambda(Z.d0_2 kycState, Z.d0_2 nameState, W6.e_2 continuation) {
        super(2, continuation);
        this.kycState = kycState;
        this.nameState = nameState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new KycPrefillLambda(kycState, nameState, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((KycPrefillLambda) create((q7.w_2) obj0, (W6.e_2) obj1)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj0);
        Locale locale = WalletUiKt.locale;
        KycDto kyc = (KycDto) this.kycState.getValue();
        // With no KYC loaded, or no realName, nameState is left as it is.
        if (kyc != null) {
            String prefillName = kyc.realName;
            if (prefillName != null) {
                Z.d0_2 nameState = this.nameState;
                String current = (String) nameState.getValue();
                // Only prefill when the user has not typed a name yet.
                if (n7.o.k0(current)) {
                    nameState.setValue(prefillName);
                }
            }
        }
        return R6.D_2.a;
    }
}
