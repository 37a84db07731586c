/*
 * Holds the collapse-arrow composable as one static ComposableLambdaImpl wrapping
 * OkeyComposableLambda.COLLAPSE_ICON.
 */
package app.okey;

public abstract class OkeyIcons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl arrowDownIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1746749611, false, OkeyComposableLambda.COLLAPSE_ICON);
}
