/*
 * Seventeen distinct composable lambdas plus one alias field. Each lambda is created once at class
 * load by composableLambdaInstance, from its own group key, with tracking off and a content block
 * from the shared holders. Callers read these fields, so every recomposition sees the same
 * instance, and Compose can skip content whose lambda has not changed.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class SettingsComposableCache {

    /**
     * The int is the group key Compose uses for this lambda. It is fixed in source, so each run of
     * the app uses the same key.
     */
    public static final ComposableLambda settingsLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1088416004, false, SocialDialogContent.FAMILY_SEARCH);

    public static final ComposableLambda settingsLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1813617883, false, SocialDialogContent.FAMILY_SHARE);

    public static final ComposableLambda settingsLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(836899963, false, GameComposableLambdas.ITEM_PLACEHOLDER);

    /**
     * The cancel and close labels come from separate holders, each with its own field and key.
     * Choosing a different field changes only which holder's content is drawn.
     */
    public static final ComposableLambda settingsLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1256905674, false, GameComposableLambdas.FIFTH_CANCEL_LABEL);

    public static final ComposableLambda settingsLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(831428689, false, SocialDialogContent.CREATE_FAMILY);

    public static final ComposableLambda settingsLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1941400608, false, SocialDialogContent.FAMILY_NAME);

    public static final ComposableLambda settingsLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-752228407, false, SocialDialogContent.FAMILY_TAG);

    public static final ComposableLambda settingsLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1789238808, false, SocialDialogContent.ANNOUNCEMENT_REPLY);

    public static final ComposableLambda settingsLambda9 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1763286471, false, GameComposableLambdas.SECOND_REJECT_LABEL);

    public static final ComposableLambda settingsLambda10 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-29706782, false, GameComposableLambdas.ACCEPT_LABEL);

    public static final ComposableLambda settingsLambda11 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-714174450, false, GameComposableLambdas.SECOND_CLOSE_LABEL);

    /**
     * The buttonContent alias reads this field during static initialisation. Static fields
     * initialise in textual order, so this declaration must stay above the alias or the alias
     * would be null. Because both names refer to one instance, replacing this initializer changes
     * both.
     */
    public static final ComposableLambda settingsLambda12 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1816923784, false, GameComposableLambdas.SAVE_LABEL);

    /** SettingsContent's last button (its else kind): the same save label. */
    public static final ComposableLambda buttonContent = settingsLambda12;

    /**
     * Fields after the alias do not affect it. They are initialised independently in the same
     * class-load pass.
     */
    public static final ComposableLambda settingsLambda13 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1747275910, false, GameComposableLambdas.THIRD_CANCEL_LABEL);

    public static final ComposableLambda settingsLambda14 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-833194241, false, SocialDialogContent.FAMILY_ANNOUNCEMENT);

    public static final ComposableLambda settingsLambda15 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1561108697, false, GameComposableLambdas.FOURTH_CANCEL_LABEL);

    public static final ComposableLambda settingsLambda16 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1819776930, false, SocialDialogContent.BULK_MESSAGE);

    public static final ComposableLambda settingsLambda17 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2051364814, false, SocialDialogContent.FAMILY_PROMPT);
}
