/*
 * Two static composable lambdas, each built once at class load from a fixed int key, a false
 * tracking flag and a content block.
 */
package app.admin;

public abstract class AdminDialogKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl openKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(441118768, false, DialogButtonContent2.RetryLabel4);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1395612205, false, LabelRenderer.RoomId);
}
