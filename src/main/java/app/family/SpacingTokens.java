/*
 * Holds two composable-lambda singletons, built once in the static initializer from
 * DialogButtonContent.greatButton and ScreenContentLambda.WELCOME, each with its own fixed group
 * key and tracking turned off, so every use shares one instance.
 */
package app.family;

public abstract class SpacingTokens {
    public static final androidx.compose.runtime.internal.ComposableLambda greatButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda welcomeLambda$delegate;

    static {
        DialogButtonContent greatButton = DialogButtonContent.greatButton;
        greatButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-127400249, false, greatButton);
        ScreenContentLambda welcome = ScreenContentLambda.WELCOME;
        welcomeLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1649763854, false, welcome);
    }
}
