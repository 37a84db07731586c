/*
 * Holds composable lambdas as static singletons, so screens pass the same instance on every
 * recomposition instead of allocating a new one. Each is built once at class load by
 * composableLambdaInstance, from a fixed group key, with tracking off and a content block taken
 * from a shared holder.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class FamilyComposableCache {

    public static final ComposableLambda familyLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1082846404, false, GameComposableLambdas.OK_LABEL);

    public static final ComposableLambda familyLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1547890749, false, SocialDialogContent.MY_BONDS);

    public static final ComposableLambda familyLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(454717841, false, GameComposableLambdas.SECOND_OK_LABEL);

    public static final ComposableLambda familyLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-615223574, false, SocialDialogContent.LEAGUE_INFO);

    /** CpOfferRequest's kinds 8 and 9. */
    public static final ComposableLambda familyButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1907461113, false, new app.admin.WordSlot("Aileyi gör"));

    /**
     * This follows the same pattern as the field above, with its own group key and label. The two
     * keys differ, so Compose treats the two lambdas as separate groups.
     */
    public static final ComposableLambda profileButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1907461114, false, new app.admin.WordSlot("Profili gör"));

    public static final ComposableLambda familyLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(507055625, false, SocialDialogContent.WEEKLY_COMPETITION);
}
