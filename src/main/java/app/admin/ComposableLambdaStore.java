/*
 * Builds two ComposableLambdaImpl wrappers once in the static initialiser and exposes them as
 * shared static finals.
 */
package app.admin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two shared ComposableLambdaImpl wrappers, built once at class initialisation, over ChatLambdas.RetryDialogButton
 * and LabelRenderer.labelContent.
 */
public abstract class ComposableLambdaStore {

    public static final ComposableLambdaImpl iconLambda;
    public static final ComposableLambdaImpl labelLambda;

    static {
        // iconLambda wraps what ScreenComposables.slot returns for RetryDialogButton, not the
        // field itself, whereas labelLambda wraps its LabelRenderer field directly.
        Object chatLambdas = ScreenComposables.slot(ChatLambdas.RetryDialogButton);
        iconLambda = new ComposableLambdaImpl(1589775230, false, chatLambdas);
        LabelRenderer labelRenderer = LabelRenderer.labelContent;
        labelLambda = new ComposableLambdaImpl(-598576293, false, labelRenderer);
    }
}
