/*
 * Two static composable lambdas, built at class load around DialogButtonContent2.SaveTextButton
 * and LabelRenderer.TrialRooms, each with a fixed key.
 */
package app.admin;

public abstract class AdminToggleKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl onKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1938792328, false, DialogButtonContent2.SaveTextButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl offKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1946549641, false, LabelRenderer.TrialRooms);
}
