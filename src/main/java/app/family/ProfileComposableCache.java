package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class ProfileComposableCache {

    /**
     * These are built once at class load and shared. Each entry passes false last.
     */
    public static final d_2 profileLambda1 = new d_2(738588218, GameComposableLambdas.loadingPlaceholder, false);

    public static final d_2 profileLambda2 = new d_2(-1391720975, GameComposableLambdas.firstCommentHint, false);

    public static final d_2 profileLambda3 = new d_2(147144204, SocialDialogContent.COMMENT_INPUT, false);
}
