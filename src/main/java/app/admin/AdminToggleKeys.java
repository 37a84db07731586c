package app.admin;

/**
 * Built once at class load and shared by every use site.
 */
public abstract class AdminToggleKeys {
    public static final h0.d_2 onKey = new h0.d_2(1938792328, DialogButtonContent2.SaveTextButton, false);
    public static final h0.d_2 offKey = new h0.d_2(-1946549641, LabelRenderer.TestRoomsHint, false);
}
