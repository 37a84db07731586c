package app.family;

/**
 * Both delegates are built once, when the class initializes. Reading them first initializes
 * DialogButtonContent and ScreenContentLambda if needed.
 */
public abstract class SpacingTokens {
    public static final h0.d_2 greatButtonLambda$delegate;
    public static final h0.d_2 welcomeLambda$delegate;

    static {
        DialogButtonContent greatButton = DialogButtonContent.greatButton;
        greatButtonLambda$delegate = new h0.d_2(-127400249, greatButton, false);
        ScreenContentLambda welcome = ScreenContentLambda.welcome;
        welcomeLambda$delegate = new h0.d_2(1649763854, welcome, false);
    }
}
