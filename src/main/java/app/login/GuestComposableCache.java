package app.login;

/**
 * Same pattern as ComposableCache: each wrapper is built once when the class initialises.
 */
public abstract class GuestComposableCache {
    public static final h0.d_2 seventhLambda = new h0.d_2(1707260784, ContentLambda.fifthCollector, false);
    public static final h0.d_2 eighthLambda = new h0.d_2(-930267125, ComposableLambda.guestWarningContent, false);
    public static final h0.d_2 ninthLambda = new h0.d_2(295978666, ComposableLambda.guestMessageContent, false);
}
