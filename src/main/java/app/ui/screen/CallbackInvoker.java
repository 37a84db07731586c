package app.ui.screen;

import kotlin.Unit;

import android.support.v4.media.session.b_2;

import app.dealer.WalletUiKt;
import app.protocol.ProtoInputDecoder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for three input composables, chosen by kind. All of them receive the same label,
 * value and callback.
 */
public final class CallbackInvoker implements Function2 {

    public final int kind;
    public final String label;
    public final Function1 callback;
    public final String value;
    public final int flags;

    public CallbackInvoker(String label, Function1 callback, String value, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.callback = callback;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The incoming changed value is discarded, and each target gets the stored flags with bit
        // 0 set.
        switch (kind) {
            case 0:
                b_2.s(ComposerKt.updateChangedFlags(this.flags | 1), composer, this.callback, this.label, this.value);
                return Unit.INSTANCE;
            case 1:
                ProtoInputDecoder.SectionTitle(ComposerKt.updateChangedFlags(this.flags | 1), composer, this.callback, this.label, this.value);
                return Unit.INSTANCE;
            default:
                WalletUiKt.inputField(ComposerKt.updateChangedFlags(this.flags | 1), composer, this.callback, this.label, this.value);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor fixes kind 1. Here value comes before callback, unlike in the other
     * constructor.
     */
    public CallbackInvoker(String label, String value, Function1 callback, int flags) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.callback = callback;
        this.flags = flags;
    }
}
