package app.login;

/**
 * Each wrapper is a static final, so it is built once when the class initialises and shared by
 * every caller. The text-button labels (R8's ContentLambda collectors) are AuthTextButtons' five, in
 * their order: retry, no code, forgot password, no account, and cancel (GuestComposableCache).
 */
public abstract class ComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(346277731, false, AuthTextButtons.Companion.getRETRY());

    static {
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1052787357, false, ComposableLambda.emptyContent);
    }

    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-665382697, false, ComposableLambda.backContent);
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(996101965, false, AuthTextButtons.Companion.getNO_CODE());
    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-457522936, false, AuthTextButtons.Companion.getFORGOT_PASSWORD());
    public static final androidx.compose.runtime.internal.ComposableLambda fifthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1284738767, false, AuthTextButtons.Companion.getNO_ACCOUNT());
    public static final androidx.compose.runtime.internal.ComposableLambda sixthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1178196246, false, ComposableLambda.profileIconContent);
}
