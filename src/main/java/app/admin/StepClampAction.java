/*
 * Click handler that moves a captured value by one, clamps it to a bound and hands the result to
 * the callback.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepClampAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int value;
    public final int limit;

    /**
     * The parameter order differs from the field order: value and limit come first and mode is
     * third.
     */
    public StepClampAction(int value, int limit, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
        this.limit = limit;
    }

    // Modes 0 and 2 step down with a lower bound, the others step up with an upper bound.
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                int next = value - 1;
                int limit = this.limit;
                // With value 5 and limit 5, next is 4, which is below the limit, so 5 is passed. A
                // value already below the limit, say 2 with limit 5, is raised to 5.
                Integer result = next < limit ? limit : next;
                this.callback.invoke(result);
                return Unit.INSTANCE;
            case 1:
                next = value + 1;
                limit = this.limit;
                // With value 10 and limit 10, next is 11 and is capped to 10. With value 3, 4 is
                // passed.
                result = next > limit ? limit : next;
                this.callback.invoke(result);
                return Unit.INSTANCE;
            case 2:
                next = value - 1;
                limit = this.limit;
                result = next < limit ? limit : next;
                this.callback.invoke(result);
                return Unit.INSTANCE;
            default:
                next = value + 1;
                limit = this.limit;
                result = next > limit ? limit : next;
                this.callback.invoke(result);
                return Unit.INSTANCE;
        }
    }
}
