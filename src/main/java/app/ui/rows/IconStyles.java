/*
 * Four composable lambdas built once at class load. Each wraps a PurchaseLambda body under its own
 * fixed key, with tracking turned off.
 */
package app.ui.rows;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconStyles {
    public static final ComposableLambdaImpl homeIconStyle = new ComposableLambdaImpl(1154488344, false, PurchaseLambda.spacer160);
    public static final ComposableLambdaImpl searchIconStyle = new ComposableLambdaImpl(-399830581, false, PurchaseLambda.billingNotice);
    public static final ComposableLambdaImpl chatIconStyle = new ComposableLambdaImpl(-651152830, false, PurchaseLambda.spacer200);
    public static final ComposableLambdaImpl profileIconStyle = new ComposableLambdaImpl(1752420976, false, PurchaseLambda.purchaseNote);
}
