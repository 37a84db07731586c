package app.family;

/**
 * The single delegate is built once, when the class initializes, and shared by every reader.
 */
public abstract class TextStyleDefaults {
    public static final h0.d_2 closeButtonLambda$delegate;

    static {
        DialogButtonContent closeButton = DialogButtonContent.closeButton;
        closeButtonLambda$delegate = new h0.d_2(2126038148, closeButton, false);
    }
}
