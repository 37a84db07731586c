package app.ui.rows;

public abstract class IconStyles {
    /**
     * Created once when the class loads. Each style pairs a fixed int key with a PurchaseLambda
     * field and false.
     */
    public static final h0.d_2 homeIconStyle = new h0.d_2(1154488344, PurchaseLambda.spacer160, false);
    public static final h0.d_2 searchIconStyle = new h0.d_2(-399830581, PurchaseLambda.billingNotice, false);
    public static final h0.d_2 chatIconStyle = new h0.d_2(-651152830, PurchaseLambda.spacer200, false);
    public static final h0.d_2 profileIconStyle = new h0.d_2(1752420976, PurchaseLambda.purchaseNote, false);
}
