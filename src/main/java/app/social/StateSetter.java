package app.social;

import app.admin.ModerationScreenKt;
import app.family.MomentAuthorUiKt;

import java.util.List;

/**
 * Writes the captured int into state. The kind decides the form: 0, 3, 5 and anything above 5
 * store the boxed int, and 1, 2 and 4 store its decimal text.
 */
public final class StateSetter implements f7.a {
    public final int kind;
    public final int value;
    public final Z.d0_2 state;

    public StateSetter(int value, Z.d0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        R6.D_2 unit = R6.D_2.a;
        Z.d0_2 state = this.state;
        int value = this.value;
        // The holder must accept the type its kind writes. For example, 7 becomes "7" under kinds
        // 1, 2 and 4.
        switch (kind) {
            case 0:
                state.setValue(value);
                return unit;
            case 1:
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
                    List options = ModerationScreenKt.OPTIONS;
                    state.setValue(value);
                    return unit;
                }
            default:
                {
                    Integer boxed = value;
                    List options = MomentAuthorUiKt.OPTIONS;
                    state.setValue(boxed);
                    return unit;
                }
        }
    }
}
