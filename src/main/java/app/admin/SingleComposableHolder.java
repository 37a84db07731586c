package app.admin;

/**
 * Built once when the class loads. It wraps LabelRenderer.DayLabel, and every user shares it.
 */
public abstract class SingleComposableHolder {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1408785398, false, LabelRenderer.DayLabel);
}
