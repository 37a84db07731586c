package app.admin;


/**
 * Two shared ComposableLambdaImpl wrappers, built once at class initialisation: one over ChatLambdas and one over
 * LabelRenderer.
 */
public abstract class ComposableLambdaCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;

    static {
        Object chatLambdas = ChatLambdas.titleContent;
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1962467309, false, chatLambdas);
        LabelRenderer labelRenderer = LabelRenderer.subtitleContent;
        subtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-426094953, false, labelRenderer);
    }
}
