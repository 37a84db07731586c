package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Reads three states through Z.i0_2.d and passes the values to onChange in the order first,
 * second, third.
 */
public final class CombineStatesAction implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function3 onChange;
    public final /* synthetic */ Z.b0_2 firstState;
    public final /* synthetic */ Z.b0_2 secondState;
    public final /* synthetic */ Z.b0_2 thirdState;

    public /* synthetic */ CombineStatesAction(Function3 onChange, Z.b0_2 firstState, Z.b0_2 secondState, Z.b0_2 thirdState, int variant) {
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
        Z.b0_2 third = this.thirdState;
        Z.b0_2 second = this.secondState;
        Z.b0_2 first = this.firstState;
        // Both variants make the same call, so variant does not change behavior.
        switch (this.variant) {
            case 0: {
                float spacing = RoomScreenKt.seatSpacing;
                // Each state must be a Z.i0_2; any other type throws ClassCastException.
                onChange.invoke(((Z.i0_2) first).d(), ((Z.i0_2) second).d(), ((Z.i0_2) third).d());
                return unit;
            }
            default: {
                float spacing = RoomScreenKt.seatSpacing;
                onChange.invoke(((Z.i0_2) first).d(), ((Z.i0_2) second).d(), ((Z.i0_2) third).d());
                return unit;
            }
        }
    }
}
