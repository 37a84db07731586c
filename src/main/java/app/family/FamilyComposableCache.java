package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class FamilyComposableCache {

    /**
     * These are built once at class load and shared by all callers. Each entry always passes false
     * as its last argument.
     */
    public static final d_2 familyLambda1 = new d_2(-1082846404, GameComposableLambdas.okButton, false);

    public static final d_2 familyLambda2 = new d_2(-1547890749, SocialDialogContent.MY_BONDS, false);

    public static final d_2 familyLambda3 = new d_2(454717841, GameComposableLambdas.okDialogButton, false);

    public static final d_2 familyLambda4 = new d_2(-615223574, SocialDialogContent.LEAGUE_INFO, false);

    public static final d_2 familyLambda5 = new d_2(507055625, SocialDialogContent.WEEKLY_COMPETITION, false);
}
