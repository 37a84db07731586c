package app.family;

/**
 * Each delegate is built once, when the class first initializes, and then shared. Every one pairs
 * a fixed int with a static content object and passes false.
 */
public abstract class ThemeColors {
    public static final h0.d_2 defaultCancelButtonLambda$delegate;
    public static final h0.d_2 gemsButtonLambda$delegate;
    public static final h0.d_2 okButtonLambda$delegate;
    public static final h0.d_2 notEnoughDiamondsLambda$delegate;

    static {
        GameComposableLambdas gameComposableLambdas = GameComposableLambdas.defaultCancelButton;
        defaultCancelButtonLambda$delegate = new h0.d_2(2042974140, gameComposableLambdas, false);
        DialogButtonContent gemsButton = DialogButtonContent.gemsButton;
        gemsButtonLambda$delegate = new h0.d_2(-2131926824, gemsButton, false);
        DialogButtonContent okButton = DialogButtonContent.okButton;
        okButtonLambda$delegate = new h0.d_2(-1971848159, okButton, false);
        SocialDialogContent notEnoughDiamonds = SocialDialogContent.notEnoughDiamonds;
        notEnoughDiamondsLambda$delegate = new h0.d_2(-1058689148, notEnoughDiamonds, false);
    }
}
