/*
 * Reads one MutableState and forwards its value to a callback when invoked; the kind decides how
 * the value is converted or filtered and whether the state is reset afterward. The state holds a
 * Float for kind 0, a PlatformModeratorPowers for kind 3, a Boolean that is only written for kinds
 * 12 and 13, and a String for the rest.
 */
package app.room;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.PlatformModeratorPowers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextFieldStateInvoker implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    /**
     * Always builds kind 0, so state must hold a Float or null.
     */
    public TextFieldStateInvoker(MutableState state, Function1 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }

    public TextFieldStateInvoker(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0: {
                Float f = (Float) mutableState.getValue();
                if (f != null) {
                    // The cast truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
                    function1.invoke((long) f.floatValue());
                }
                // This runs even when the value was null, so the state is null after every kind 0
                // invoke.
                mutableState.setValue(null);
                return unit;
            }
            case 1:
                // Leading and trailing whitespace is removed before the text is sent; kind 2 does
                // the same.
                function1.invoke(StringsKt.trim((CharSequence) (String) mutableState.getValue()).toString());
                return unit;
            case 2: {
                function1.invoke(StringsKt.trim((CharSequence) (String) mutableState.getValue()).toString());
                return unit;
            }
            case 3: {
                function1.invoke((PlatformModeratorPowers) mutableState.getValue());
                return unit;
            }
            case 4: {
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            case 5: {
                // No trimming happens here, so "42" sends 42, while " 42", "" or "4x" send
                // nothing.
                Long l = StringsKt.toLongOrNull((String) mutableState.getValue());
                if (l != null) {
                    function1.invoke(l);
                }
                return unit;
            }
            case 6:
                // Blank means empty or whitespace only; such text is dropped, and non-blank text
                // is sent untrimmed.
                if (!StringsKt.isBlank((CharSequence) (String) mutableState.getValue())) {
                    function1.invoke((String) mutableState.getValue());
                }
                return unit;
            case 7: {
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            // Blank text never reaches the callback because of the short-circuit, and the
            // callback's result must be a non-null Boolean or the unboxing throws.
            case 8:
                // the field is cleared only when the callback accepts the text
                if (!StringsKt.isBlank((CharSequence) (String) mutableState.getValue()) && (Boolean) function1.invoke((String) mutableState.getValue())) {
                    mutableState.setValue("");
                }
                return unit;
            case 9: {
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            case 10:
                if (!StringsKt.isBlank((CharSequence) (String) mutableState.getValue())) {
                    function1.invoke((String) mutableState.getValue());
                    // The reset happens after the callback, so the callback still gets the text;
                    // blank text leaves the state untouched.
                    mutableState.setValue("");
                }
                return unit;
            case 11: {
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            case 12: {
                // The state turns false before the callback runs, so anything reading it during
                // the callback sees false.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke("left");
                return unit;
            }
            case 13: {
                mutableState.setValue(Boolean.FALSE);
                function1.invoke("right");
                return unit;
            }
            default: {
                // Any kind outside 0 to 13 sends the raw string, just like kinds 4, 7, 9 and 11.
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
        }
    }
}
