package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class MainComposableCache {

    /**
     * Static finals are built once at class load, so every caller shares the same instances. Each
     * entry passes its number and lambda as they stand, always with false.
     */
    public static final d_2 mainLambda1 = new d_2(272094149, SocialDialogContent.BACK, false);

    public static final d_2 mainLambda2 = new d_2(-174873281, SocialDialogContent.CHAT_MENU, false);

    public static final d_2 mainLambda3 = new d_2(-626149918, SocialDialogContent.FAMILY_PAGE, false);

    public static final d_2 mainLambda4 = new d_2(1008748825, GameComposableLambdas.previousMessagesButton, false);

    public static final d_2 mainLambda5 = new d_2(626980504, GameComposableLambdas.closeButton, false);

    public static final d_2 mainLambda6 = new d_2(1651819168, GameComposableLambdas.sendButton, false);

    public static final d_2 mainLambda7 = new d_2(-278682658, GameComposableLambdas.cancelButton, false);

    public static final d_2 mainLambda8 = new d_2(-1476576647, SocialDialogContent.MESSAGE_REPORT, false);
}
