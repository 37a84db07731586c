package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class SettingsComposableCache {

    /**
     * These are built once at class load and shared by all callers. Each entry passes its number
     * and lambda as they stand, always with false last.
     */
    public static final d_2 settingsLambda1 = new d_2(-1088416004, SocialDialogContent.FAMILY_SEARCH, false);

    public static final d_2 settingsLambda2 = new d_2(1813617883, SocialDialogContent.FAMILY_SHARE, false);

    /**
     * Entries read lambdas from both SocialDialogContent and GameComposableLambdas. Loading this
     * class therefore initialises both of those classes.
     */
    public static final d_2 settingsLambda3 = new d_2(836899963, GameComposableLambdas.pairsList, false);

    public static final d_2 settingsLambda4 = new d_2(-1256905674, GameComposableLambdas.cancelChipButton, false);

    public static final d_2 settingsLambda5 = new d_2(831428689, SocialDialogContent.CREATE_FAMILY, false);

    public static final d_2 settingsLambda6 = new d_2(-1941400608, SocialDialogContent.FAMILY_NAME, false);

    public static final d_2 settingsLambda7 = new d_2(-752228407, SocialDialogContent.FAMILY_TAG, false);

    public static final d_2 settingsLambda8 = new d_2(-1789238808, SocialDialogContent.ANNOUNCEMENT_REPLY, false);

    public static final d_2 settingsLambda9 = new d_2(-1763286471, GameComposableLambdas.rejectTextButton, false);

    public static final d_2 settingsLambda10 = new d_2(-29706782, GameComposableLambdas.acceptTextButton, false);

    public static final d_2 settingsLambda11 = new d_2(-714174450, GameComposableLambdas.closeTextButton, false);

    public static final d_2 settingsLambda12 = new d_2(-1816923784, GameComposableLambdas.saveButton, false);

    public static final d_2 settingsLambda13 = new d_2(-1747275910, GameComposableLambdas.cancelOptionButton, false);

    public static final d_2 settingsLambda14 = new d_2(-833194241, SocialDialogContent.FAMILY_ANNOUNCEMENT, false);

    public static final d_2 settingsLambda15 = new d_2(1561108697, GameComposableLambdas.cancelLinkButton, false);

    public static final d_2 settingsLambda16 = new d_2(-1819776930, SocialDialogContent.BULK_MESSAGE, false);

    public static final d_2 settingsLambda17 = new d_2(2051364814, SocialDialogContent.FAMILY_PROMPT, false);
}
