/*
 * Function0 that does nothing and returns Unit. FIRST and SECOND are shared instances with
 * variants 0 and 1, and the variant does not change the result.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopAction implements Function0 {
    public static final NoopAction FIRST = new NoopAction(0);
    public static final NoopAction SECOND = new NoopAction(1);
    public final int variant;

    public NoopAction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
