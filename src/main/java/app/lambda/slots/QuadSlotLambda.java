/*
 * Four shared instances that differ only by identity; each passes 3 through SlotLambdaRoot, which
 * hands it to Lambda as the arity.
 */
package app.lambda.slots;

public final class QuadSlotLambda extends SlotLambdaRoot {
    public static final QuadSlotLambda first = new QuadSlotLambda(3);
    public static final QuadSlotLambda second = new QuadSlotLambda(3);
    public static final QuadSlotLambda third = new QuadSlotLambda(3);
    public static final QuadSlotLambda fourth = new QuadSlotLambda(3);

    public QuadSlotLambda(int value) {
        super(value);
    }
}
