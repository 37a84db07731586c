package app.admin;

/**
 * Built once at class load and shared by every use site.
 */
public abstract class AdminStatKeys {
    public static final h0.d_2 statKey = new h0.d_2(151444545, DialogButtonContent2.RetryLabel3, false);
}
