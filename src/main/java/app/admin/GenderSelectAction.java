/*
 * Click handler that first hides a chooser by passing false to onVisibleChange and then sends a
 * fixed string to onSelect.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GenderSelectAction implements Function0 {
    public final int variant;
    public final Function1 onVisibleChange;
    public final Function1 onSelect;

    public GenderSelectAction(Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.onVisibleChange = function1;
        this.onSelect = function12;
    }

    @Override
    public final Object invoke() {
        String str;
        // Variant 0 sends "kiz". Every other variant value, including negative ones, sends
        // "erkek", so only 0 is special.
        switch (this.variant) {
            case 0:
                this.onVisibleChange.invoke(Boolean.FALSE);
                str = "kiz";
                this.onSelect.invoke(str);
                return Unit.INSTANCE;
            default:
                this.onVisibleChange.invoke(Boolean.FALSE);
                str = "erkek";
                this.onSelect.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
