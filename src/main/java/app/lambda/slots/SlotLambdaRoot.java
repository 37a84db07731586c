package app.lambda.slots;

import kotlin.jvm.internal.Lambda;

/**
 * Adds nothing to Lambda and only forwards the constructor value, the arity.
 */
public abstract class SlotLambdaRoot extends Lambda {
    public SlotLambdaRoot(int value) {
        super(value);
    }
}
