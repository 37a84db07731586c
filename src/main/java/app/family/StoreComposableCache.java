/*
 * Seven static composable lambdas, each created once at class load by composableLambdaInstance,
 * with a distinct group key, tracking off and a content block from a shared holder. Callers
 * reference these fields, so Compose receives the same instance on every recomposition and can
 * skip unchanged content.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class StoreComposableCache {

    /**
     * Changing the block in its holder changes what this lambda draws wherever the field is used.
     */
    public static final ComposableLambda storeLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(247556647, false, GameComposableLambdas.REJECT_LABEL);

    public static final ComposableLambda storeLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-571913954, false, GameComposableLambdas.ACCEPT_WITH_HEART_LABEL);

    public static final ComposableLambda storeLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1594253307, false, GameComposableLambdas.ABORT_LABEL);

    public static final ComposableLambda storeLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(517939519, false, GameComposableLambdas.FAVORITE_COUPLES_HEADER);

    public static final ComposableLambda storeLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1811544580, false, GameComposableLambdas.NO_COUPLES_YET_TEXT);

    public static final ComposableLambda storeLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2008198764, false, GameComposableLambdas.SECOND_CANCEL_LABEL);

    public static final ComposableLambda storeLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1987593386, false, SocialDialogContent.MESSAGE_REPLY);
}
