package app.room;

import app.admin.AdminRefundScreensKt;
import app.room3.RoomScreenKt;

/**
 * Every kind casts counter to Z.i0_2, so the object passed in must be one.
 */
public final class CounterStepAction implements f7.Function0 {
    // Selects how invoke changes or reads the counter
    public final int kind;
    public final androidx.compose.runtime.MutableIntState counter;

    public CounterStepAction(androidx.compose.runtime.MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final java.lang.Object invoke() {
        R6.Unit unit = R6.Unit.INSTANCE;
        androidx.compose.runtime.MutableIntState counter = this.counter;
        switch (kind) {
            case 0: {
                Z.i0_2 state = (Z.i0_2) counter;
                state.e(state.d() + 1);
                return unit;
            }
            case 1: {
                Z.i0_2 state = (Z.i0_2) counter;
                state.e(state.d() + 1);
                return unit;
            }
            case 2: {
                // Reading the field initializes its holder class
                Object sharedState = AdminRefundScreensKt.sharedState;
                Z.i0_2 state = (Z.i0_2) counter;
                state.e(state.d() + 1);
                return unit;
            }
            case 3: {
                Z.i0_2 state = (Z.i0_2) counter;
                state.e(state.d() + 1);
                return unit;
            }
            case 4: {
                float defaultSize = RoomScreenKt.defaultSize;
                Z.i0_2 state = (Z.i0_2) counter;
                // Unlike case 8, this decrement has no lower bound and can go to zero or below.
                state.e(state.d() - 1);
                return unit;
            }
            case 5: {
                float defaultSize = RoomScreenKt.defaultSize;
                Z.i0_2 state = (Z.i0_2) counter;
                state.e(state.d() + 1);
                return unit;
            }
            case 6: {
                float defaultSize = RoomScreenKt.defaultSize;
                // Returns the current value, boxed, instead of Unit. Case 7 does the same.
                return ((Z.i0_2) counter).d();
            }
            case 7: {
                float defaultSize = RoomScreenKt.defaultSize;
                return ((Z.i0_2) counter).d();
            }
            case 8: {
                float defaultSize = RoomScreenKt.defaultSize;
                Z.i0_2 state = (Z.i0_2) counter;
                // Keeps a floor of 1: 3 becomes 2, and 1 stays 1.
                if (state.d() > 1) {
                    state.e(state.d() - 1);
                }
                return unit;
            }
            default: {
                float defaultSize = RoomScreenKt.defaultSize;
                Z.i0_2 state = (Z.i0_2) counter;
                // Keeps a cap of 25: 24 becomes 25, and 25 stays 25.
                if (state.d() < 25) {
                    state.e(state.d() + 1);
                }
                return unit;
            }
        }
    }
}
