package app.login;

/**
 * Each wrapper is a static final, so it is built once when the class initialises and shared by
 * every caller.
 */
public abstract class ComposableCache {
    public static final h0.d_2 firstLambda = new h0.d_2(346277731, ContentLambda.firstCollector, false);

    static {
        new h0.d_2(-1052787357, ComposableLambda.emptyContent, false);
    }

    public static final h0.d_2 secondLambda = new h0.d_2(-665382697, ComposableLambda.backContent, false);
    public static final h0.d_2 thirdLambda = new h0.d_2(996101965, ContentLambda.secondCollector, false);
    public static final h0.d_2 fourthLambda = new h0.d_2(-457522936, ContentLambda.thirdCollector, false);
    public static final h0.d_2 fifthLambda = new h0.d_2(-1284738767, ContentLambda.fourthCollector, false);
    public static final h0.d_2 sixthLambda = new h0.d_2(1178196246, ComposableLambda.profileIconContent, false);
}
