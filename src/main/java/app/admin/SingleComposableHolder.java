package app.admin;

/**
 * Built once when the class loads. It wraps LabelRenderer.Day, and every user shares it.
 */
public abstract class SingleComposableHolder {

    public static final h0.d_2 lambda1 = new h0.d_2(-1408785398, LabelRenderer.Day, false);
}
