/*
 * Two shared instances, each passing 3 through PairedArgLambdaBase to Lambda as the arity, with no
 * behaviour of their own.
 */
package app.lambda.slots;

public final class PairedArgLambda extends PairedArgLambdaBase {
    public static final PairedArgLambda first = new PairedArgLambda(3);
    public static final PairedArgLambda second = new PairedArgLambda(3);

    public PairedArgLambda(int value) {
        super(value);
    }
}
