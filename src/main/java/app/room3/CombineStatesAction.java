/*
 * Forwards three current int-state values to a handler when invoked. The values are read at call
 * time, so the handler sees the latest values, not the ones present at construction. Both variants
 * behave the same.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Reads three states through getIntValue and passes the values to onChange in the order first,
 * second, third.
 */
public final class CombineStatesAction implements Function0 {
    /**
     * Selects the switch branch; both branches make the same call.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function3 onChange;
    public final /* synthetic */ androidx.compose.runtime.MutableIntState firstState;
    public final /* synthetic */ androidx.compose.runtime.MutableIntState secondState;
    public final /* synthetic */ androidx.compose.runtime.MutableIntState thirdState;

    public /* synthetic */ CombineStatesAction(Function3 onChange, androidx.compose.runtime.MutableIntState firstState, androidx.compose.runtime.MutableIntState secondState, androidx.compose.runtime.MutableIntState thirdState, int variant) {
        this.variant = variant;
        this.onChange = onChange;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function3 onChange = this.onChange;
        androidx.compose.runtime.MutableIntState third = this.thirdState;
        androidx.compose.runtime.MutableIntState second = this.secondState;
        androidx.compose.runtime.MutableIntState first = this.firstState;
        switch (this.variant) {
            case 0: {
                float spacing = RoomScreenKt.seatSpacing;
                                // Each int is read through getIntValue and boxed when passed to
                                // the three-argument handler.
                                onChange.invoke(first.getIntValue(), second.getIntValue(), third.getIntValue());
                return unit;
            }
            default: {
                float spacing = RoomScreenKt.seatSpacing;
                onChange.invoke(first.getIntValue(), second.getIntValue(), third.getIntValue());
                return unit;
            }
        }
    }
}
