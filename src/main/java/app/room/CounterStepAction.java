/*
 * Applies one fixed operation, chosen by kind, to a MutableIntState when invoked: a plain
 * increment, a plain decrement, an increment or decrement bounded at one end, or a read. Kinds 6
 * and 7 return the current value boxed as an Integer and leave the state unchanged; every other
 * kind returns Unit.
 */
package app.room;

import app.admin.AdminRefundScreensKt;
import app.room3.RoomScreenKt;

/**
 * Every kind reads and steps counter, a MutableIntState.
 */
public final class CounterStepAction implements kotlin.jvm.functions.Function0 {
    // Selects how invoke changes or reads the counter
    public final int kind;
    /**
     * The state object passed in by the creator; writes here are seen by anything reading the same
     * state.
     */
    public final androidx.compose.runtime.MutableIntState counter;

    public CounterStepAction(androidx.compose.runtime.MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final java.lang.Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableIntState counter = this.counter;
        // Kinds 0, 1, 2, 3 and 5 all add 1 and differ only in which static field, if any, they
        // read first.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.MutableIntState state = counter;
                state.setIntValue(state.getIntValue() + 1);
                return unit;
            }
            case 1: {
                androidx.compose.runtime.MutableIntState state = counter;
                state.setIntValue(state.getIntValue() + 1);
                return unit;
            }
            case 2: {
                // Reading the field initializes its holder class
                Object sharedState = AdminRefundScreensKt.sharedState;
                androidx.compose.runtime.MutableIntState state = counter;
                state.setIntValue(state.getIntValue() + 1);
                return unit;
            }
            case 3: {
                androidx.compose.runtime.MutableIntState state = counter;
                state.setIntValue(state.getIntValue() + 1);
                return unit;
            }
            case 4: {
                float defaultSize = RoomScreenKt.defaultSize;
                androidx.compose.runtime.MutableIntState state = counter;
                // The only decrement with no bound: 5 becomes 4, and 0 becomes -1.
                state.setIntValue(state.getIntValue() - 1);
                return unit;
            }
            case 5: {
                float defaultSize = RoomScreenKt.defaultSize;
                androidx.compose.runtime.MutableIntState state = counter;
                state.setIntValue(state.getIntValue() + 1);
                return unit;
            }
            case 6: {
                float defaultSize = RoomScreenKt.defaultSize;
                // Returns the int boxed rather than Unit, so a caller of kind 6 or 7 gets the
                // current count.
                return counter.getIntValue();
            }
            case 7: {
                float defaultSize = RoomScreenKt.defaultSize;
                return counter.getIntValue();
            }
            case 8: {
                float defaultSize = RoomScreenKt.defaultSize;
                androidx.compose.runtime.MutableIntState state = counter;
                // Decrements only while the value is above 1, so it stops at 1: 2 becomes 1, while
                // 1, 0 or -3 stay as they are.
                if (state.getIntValue() > 1) {
                    state.setIntValue(state.getIntValue() - 1);
                }
                return unit;
            }
            default: {
                float defaultSize = RoomScreenKt.defaultSize;
                androidx.compose.runtime.MutableIntState state = counter;
                // Any kind not listed above, negatives included, lands here; the value rises only
                // while below 25: 24 becomes 25, 25 stays 25, and a value above 25 is left as is.
                if (state.getIntValue() < 25) {
                    state.setIntValue(state.getIntValue() + 1);
                }
                return unit;
            }
        }
    }
}
