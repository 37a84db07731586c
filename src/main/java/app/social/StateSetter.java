/*
 * A no-argument callback that writes one fixed int into a Compose MutableState. Kinds 0, 3 and 5
 * and any other kind store it as a boxed Integer. Kinds 1, 2 and 4 store it as its decimal String.
 * The readers of the state must expect the matching type.
 */
package app.social;

import app.admin.ModerationScreenKt;
import app.family.MomentAuthorUiKt;

import java.util.List;

public final class StateSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int value;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Parameters come in the order value, state, kind.
     */
    public StateSetter(int value, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        int value = this.value;
        switch (kind) {
            case 0:
                state.setValue(value);
                return unit;
            case 1:
                // String.valueOf gives the plain decimal form: 15 becomes "15" and -3 becomes
                // "-3".
                state.setValue(String.valueOf(value));
                return unit;
            case 2:
                state.setValue(String.valueOf(value));
                return unit;
            case 3:
                state.setValue(value);
                return unit;
            case 4:
                state.setValue(String.valueOf(value));
                return unit;
            case 5:
                {
                    List options = ModerationScreenKt.getTimeRanges();
                    state.setValue(value);
                    return unit;
                }
            // Any kind of 6 or more, or below 0, ends here and stores the boxed int.
            default:
                {
                    Integer boxed = value;
                    List options = MomentAuthorUiKt.getAvatarGradients();
                    state.setValue(boxed);
                    return unit;
                }
        }
    }
}
