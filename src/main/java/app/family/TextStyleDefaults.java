/*
 * Holds one composable-lambda singleton for DialogButtonContent.closeButton, created once in the
 * static initializer with a fixed key and tracking turned off.
 */
package app.family;

public abstract class TextStyleDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda closeButtonLambda$delegate;

    static {
        DialogButtonContent closeButton = DialogButtonContent.closeButton;
        closeButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2126038148, false, closeButton);
    }
}
