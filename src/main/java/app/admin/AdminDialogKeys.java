package app.admin;

/**
 * Built once at class load and shared by every use site.
 */
public abstract class AdminDialogKeys {
    public static final h0.d_2 openKey = new h0.d_2(441118768, DialogButtonContent2.RetryLabel4, false);
    public static final h0.d_2 closeKey = new h0.d_2(-1395612205, LabelRenderer.RoomId, false);
}
