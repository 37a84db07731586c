package app.lambda.slots;

import app.frame.store.FrameStoreUtils;

/**
 * Extends FrameStoreUtils directly. Both instances are constructed with value 3.
 */
public final class PairSlotLambda extends FrameStoreUtils {
    public static final PairSlotLambda first = new PairSlotLambda(3);
    public static final PairSlotLambda second = new PairSlotLambda(3);

    public PairSlotLambda(int value) {
        super(value);
    }
}
