/*
 * Nine shared instances of a final SlotLambdaBase subclass, each built with 3, which
 * SlotLambdaBase hands to Lambda as the arity. The class adds no behaviour of its own, so the nine
 * fields differ only by object identity.
 */
package app.lambda.slots;

public final class NineSlotLambda extends SlotLambdaBase {
    public static final NineSlotLambda first = new NineSlotLambda(3);
    public static final NineSlotLambda second = new NineSlotLambda(3);
    public static final NineSlotLambda third = new NineSlotLambda(3);
    public static final NineSlotLambda fourth = new NineSlotLambda(3);
    public static final NineSlotLambda fifth = new NineSlotLambda(3);
    public static final NineSlotLambda sixth = new NineSlotLambda(3);
    public static final NineSlotLambda seventh = new NineSlotLambda(3);
    public static final NineSlotLambda eighth = new NineSlotLambda(3);
    public static final NineSlotLambda ninth = new NineSlotLambda(3);

    public NineSlotLambda(int value) {
        super(value);
    }
}
