package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class UserComposableCache {

    /**
     * This is built once at class load and shared by all callers.
     */
    public static final d_2 userLambda = new d_2(-1909973904, SocialDialogContent.CLOSE, false);
}
