package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class StoreComposableCache {

    /**
     * These are built once at class load and shared. Every entry passes its number and lambda
     * unchanged, with false last.
     */
    public static final d_2 storeLambda1 = new d_2(247556647, GameComposableLambdas.rejectButton, false);

    public static final d_2 storeLambda2 = new d_2(-571913954, GameComposableLambdas.acceptButton, false);

    public static final d_2 storeLambda3 = new d_2(1594253307, GameComposableLambdas.cancelRequestButton, false);

    public static final d_2 storeLambda4 = new d_2(517939519, GameComposableLambdas.mostLovedPairsSection, false);

    public static final d_2 storeLambda5 = new d_2(1811544580, GameComposableLambdas.noPairsText, false);

    public static final d_2 storeLambda6 = new d_2(-2008198764, GameComposableLambdas.cancelDialogButton, false);

    public static final d_2 storeLambda7 = new d_2(1987593386, SocialDialogContent.MESSAGE_REPLY, false);
}
