/*
 * A no-argument callback that reads a Compose state's current value when run and passes it, with a
 * fixed string, to a two-argument callback.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ChoiceCallback implements Function0 {
    public final Function2 callback;
    public final MutableState state;
    public final String text;
    public final int kind;

    public ChoiceCallback(Function2 callback, String text, MutableState state, int i) {
        this.kind = i;
        this.callback = callback;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        Function2 callback = this.callback;
        State state = this.state;
        // kind 0 sends (text, trimmed value); any other kind sends (value, text) untrimmed, so the
        // fixed string moves from the first argument to the second.
        switch (this.kind) {
            case 0:
                List list = AdminBannerEditor.dashboardItems;
                // The state must hold a String, or the cast throws ClassCastException. Its value
                // is trimmed before being passed on.
                callback.invoke(text, StringsKt.trim((CharSequence) (String) state.getValue()).toString());
                return unit;
            default:
                // The value must still be a String or null, because it is cast before the call.
                callback.invoke((String) state.getValue(), text);
                return unit;
        }
    }
}
