/*
 * Hands the ChatLine captured at construction to onInvoke and returns Unit, so it can be passed
 * wherever a no-argument callback is expected.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker2 implements Function0 {

    public final int variant;
    public final Function1 onInvoke;
    public final ChatLine item;

    public ActionInvoker2(Function1 onInvoke, ChatLine item, int variant) {
        this.variant = variant;
        this.onInvoke = onInvoke;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Every variant takes the same path, so variant has no effect on the result; the value
        // onInvoke returns is dropped.
        switch (variant) {
            case 0:
                onInvoke.invoke(item);
                return Unit.INSTANCE;
            default:
                onInvoke.invoke(item);
                return Unit.INSTANCE;
        }
    }
}
