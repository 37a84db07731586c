package app.dealer;

import app.chat.MessengerScreens;
import java.util.List;
import java.util.Locale;

/**
 * Zero-argument action that writes a fixed value into state, chosen by kind, then returns
 * kotlin.Unit.INSTANCE. Kinds 0 to 28 have their own case, and any other kind falls to the default, which
 * writes TRUE.
 */
public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ResetStateAction(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        // Depending on kind, the same state receives a Boolean, "", null, an Integer or a Pair,
        // so kind must match what that state holds.
        switch (kind) {
            case 0: state.setValue(Boolean.TRUE); return unit;
            case 1: state.setValue(Boolean.FALSE); return unit;
            case 2: state.setValue(Boolean.FALSE); return unit;
            case 3: state.setValue(Boolean.FALSE); return unit;
            case 4: state.setValue(Boolean.FALSE); return unit;
            case 5: state.setValue(""); return unit;
            case 6: state.setValue(null); return unit;
            case 7:
                Locale globalLocale = WalletUiKt.locale;
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                Locale globalLocaleB = WalletUiKt.locale;
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                Locale globalLocaleC = WalletUiKt.locale;
                state.setValue(Boolean.TRUE);
                return unit;
            case 10: state.setValue(null); return unit;
            case 11:
                // The only case that stores a Pair, built from fixed text and null.
                state.setValue(new kotlin.Pair("kalıcı", null));
                return unit;
            case 12: state.setValue(null); return unit;
            case 13: state.setValue(Boolean.TRUE); return unit;
            case 14: state.setValue(Boolean.TRUE); return unit;
            case 15: state.setValue(null); return unit;
            case 16: state.setValue(null); return unit;
            case 17: state.setValue(null); return unit;
            // Toggles the current value. It throws ClassCastException if the state holds a
            // non-Boolean, and NullPointerException if it holds null.
            case 18: state.setValue(!((Boolean) state.getValue()).booleanValue()); return unit;
            case 19: state.setValue(Boolean.FALSE); return unit;
            case 20: state.setValue(null); return unit;
            // Stores the boxed Integer 1, not a Boolean.
            case 21: state.setValue(1); return unit;
            case 22: state.setValue(Boolean.FALSE); return unit;
            case 23: state.setValue(null); return unit;
            case 24: state.setValue(Boolean.TRUE); return unit;
            case 25: state.setValue(Boolean.FALSE); return unit;
            case 26: state.setValue(Boolean.FALSE); return unit;
            case 27: state.setValue(Boolean.TRUE); return unit;
            case 28: state.setValue(Boolean.FALSE); return unit;
            default:
                List themes = MessengerScreens.themes;
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
