package app.lambda.slots;

import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda directly. Both instances are constructed with value 3.
 */
public final class PairSlotLambda extends Lambda {
    public static final PairSlotLambda first = new PairSlotLambda(3);
    public static final PairSlotLambda second = new PairSlotLambda(3);

    public PairSlotLambda(int value) {
        super(value);
    }
}
