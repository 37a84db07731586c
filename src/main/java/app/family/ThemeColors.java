/*
 * Holds four composable-lambda singletons, built once in the static initializer from one
 * GameComposableLambdas value, two DialogButtonContent values and one SocialDialogContent value,
 * each with a fixed key and tracking turned off.
 */
package app.family;

public abstract class ThemeColors {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultCancelButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda gemsButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda okButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda notEnoughDiamondsLambda$delegate;

    static {
        // The cancel entry comes from GameComposableLambdas.SIXTH_CANCEL_LABEL, unlike the other
        // three, which come from dialog content holders.
        GameComposableLambdas gameComposableLambdas = GameComposableLambdas.SIXTH_CANCEL_LABEL;
        defaultCancelButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2042974140, false, gameComposableLambdas);
        DialogButtonContent gemsButton = DialogButtonContent.gemsButton;
        gemsButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2131926824, false, gemsButton);
        DialogButtonContent okButton = DialogButtonContent.okButton;
        okButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1971848159, false, okButton);
        SocialDialogContent notEnoughDiamonds = SocialDialogContent.NOT_ENOUGH_DIAMONDS;
        notEnoughDiamondsLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1058689148, false, notEnoughDiamonds);
    }
}
