package app.admin;

/**
 * Built once at class load. It wraps the shared RetryTextButton lambda.
 */
public abstract class ActionComposables {
    public static final h0.d_2 retryText = new h0.d_2(-1608162945, ChatLambdas.RetryTextButton, false);
}
