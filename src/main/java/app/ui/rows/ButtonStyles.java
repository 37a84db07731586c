/*
 * Composable lambdas created once at class load. Each wraps a fixed body under its own key, with
 * tracking turned off.
 */
package app.ui.rows;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    /**
     * primaryStyle wraps PurchaseLambda.cancelButton and secondaryStyle wraps
     * PurchaseLambda.allButton.
     */
    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(-1849051370, false, PurchaseLambda.cancelButton);
    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(-1432436071, false, PurchaseLambda.allButton);
    /** The confirm button of app.room.ButtonComposable's default kind. */
    public static final ComposableLambdaImpl BUTTON_CONTENT = new ComposableLambdaImpl(-597224311, false, new app.room.ButtonLabel("Onayla"));
}
