package app.ui.rows;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    /**
     * Each style wraps a PurchaseLambda field under a fixed int key with the flag false.
     */
    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(-1849051370, false, PurchaseLambda.cancelButton);
    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(-1432436071, false, PurchaseLambda.allButton);
}
