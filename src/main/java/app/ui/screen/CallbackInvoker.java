/*
 * Captures a label, a value, a Function1 callback and a changed mask. When invoked with a
 * Composer, it re-runs one of three form composables, chosen by kind: a password field, a section
 * title or a wallet input field. Each target gets the same argument order (callback, label, value)
 * and the stored flags with the low bit set.
 */
package app.ui.screen;

import kotlin.Unit;


import app.dealer.WalletUiKt;
import app.forms.FormFields;
import app.protocol.SectionTitleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        // Kinds 0 and 1 have their own branches, and any other kind renders the input field.
        switch (kind) {
            case 0:
                FormFields.passwordField(this.callback, this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                SectionTitleKt.SectionTitle(this.callback, this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                WalletUiKt.inputField(this.callback, this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1, the section title. It takes value before callback, the reverse of the other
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
