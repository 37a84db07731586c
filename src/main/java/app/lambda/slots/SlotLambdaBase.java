package app.lambda.slots;

import app.frame.store.FrameStoreUtils;

/**
 * Adds nothing to FrameStoreUtils and only forwards the constructor value.
 */
public abstract class SlotLambdaBase extends FrameStoreUtils {
    public SlotLambdaBase(int value) {
        super(value);
    }
}
