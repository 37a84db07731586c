package app.admin;

/**
 * Built once when the class loads. Every use site shares these instances instead of creating its
 * own.
 */
public abstract class AdminNavKeys {
    public static final h0.d_2 primaryKey = new h0.d_2(1955490889, DialogButtonContent2.RetryLabel2, false);
    public static final h0.d_2 secondaryKey = new h0.d_2(-1365681780, LabelRenderer.DailyFreeHint, false);
    public static final h0.d_2 tertiaryKey = new h0.d_2(-771488331, LabelRenderer.GoldRateHint, false);
    public static final h0.d_2 quaternaryKey = new h0.d_2(-527951468, LabelRenderer.GemRateHint, false);
}
