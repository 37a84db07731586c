package app.lambda.slots;

import app.frame.store.FrameStoreUtils;

/**
 * Adds nothing to FrameStoreUtils and only forwards the constructor value.
 */
public abstract class SlotLambdaRoot extends FrameStoreUtils {
    public SlotLambdaRoot(int value) {
        super(value);
    }
}
