package app.lambda.slots;

import app.frame.store.FrameStoreUtils;

/**
 * Adds nothing to FrameStoreUtils and only forwards the constructor value.
 */
public abstract class PairedArgLambdaBase extends FrameStoreUtils {
    public PairedArgLambdaBase(int value) {
        super(value);
    }
}
