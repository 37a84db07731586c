package app.admin;

import h0.d_2;

/**
 * Two shared d_2 wrappers, built once at class initialisation: one over ChatLambdas and one over
 * LabelRenderer.
 */
public abstract class ComposableLambdaCache {

    public static final d_2 subtitleLambda;
    public static final d_2 titleLambda;

    static {
        ChatLambdas chatLambdas = ChatLambdas.titleContent;
        titleLambda = new d_2(1962467309, chatLambdas, false);
        LabelRenderer labelRenderer = LabelRenderer.subtitleContent;
        subtitleLambda = new d_2(-426094953, labelRenderer, false);
    }
}
