/*
 * Four static composable lambdas, each built once at class load from a fixed int key, a false
 * tracking flag and a content block.
 */
package app.admin;

public abstract class AdminNavKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1955490889, false, DialogButtonContent2.RetryLabel2);
    /**
     * This entry and the two after it wrap LabelRenderer blocks; only primaryKey wraps a
     * DialogButtonContent2 block.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1365681780, false, LabelRenderer.DailyFreeTokens);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tertiaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-771488331, false, LabelRenderer.GoldToTokens);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl quaternaryKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-527951468, false, LabelRenderer.GemsToTokens);
}
