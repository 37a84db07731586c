package app.ui.rows;

public abstract class ButtonStyles {
    /**
     * Each style wraps a PurchaseLambda field under a fixed int key with the flag false.
     */
    public static final h0.d_2 primaryStyle = new h0.d_2(-1849051370, PurchaseLambda.cancelButton, false);
    public static final h0.d_2 secondaryStyle = new h0.d_2(-1432436071, PurchaseLambda.allButton, false);
}
