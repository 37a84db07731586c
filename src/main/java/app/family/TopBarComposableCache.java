package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class TopBarComposableCache {

    /**
     * This is built once at class load and shared by all callers.
     */
    public static final d_2 topBarLambda = new d_2(-155262736, SocialDialogContent.PASTE_LINK, false);
}
