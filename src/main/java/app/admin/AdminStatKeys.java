/*
 * One static composable lambda, built at class load around DialogButtonContent2.RetryLabel3 with a
 * fixed key.
 */
package app.admin;

public abstract class AdminStatKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl statKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(151444545, false, DialogButtonContent2.RetryLabel3);
}
