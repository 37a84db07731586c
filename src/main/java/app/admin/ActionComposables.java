/*
 * Holds one Compose lambda singleton that renders ChatLambdas.RetryTextButton through
 * ScreenComposables.slot.
 */
package app.admin;

public abstract class ActionComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl retryText = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1608162945, false, ScreenComposables.slot(ChatLambdas.RetryTextButton));
}
