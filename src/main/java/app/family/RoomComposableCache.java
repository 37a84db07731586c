/*
 * Seven static composable lambdas, each created once at class load by composableLambdaInstance,
 * with a distinct group key, tracking off and a content block from a shared holder. Screens
 * reference these fields, so Compose sees the same instance on every recomposition and can skip
 * content that has not changed.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class RoomComposableCache {

    /**
     * Changing the block in its holder changes what this lambda draws wherever the field is used.
     */
    public static final ComposableLambda roomLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(24450271, false, GameComposableLambdas.NO_ROUND_SCORES_TEXT);

    public static final ComposableLambda roomLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1023887285, false, GameComposableLambdas.LOADING_TEXT);

    public static final ComposableLambda roomLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1554885748, false, GameComposableLambdas.REMOVED_THIS_ROUND_HEADER);

    public static final ComposableLambda roomLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1504469051, false, GameComposableLambdas.REMOVE_LABEL);

    public static final ComposableLambda roomLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(19293571, false, GameComposableLambdas.PLAIN_CANCEL_LABEL);

    public static final ComposableLambda roomLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(323832624, false, GameComposableLambdas.SECOND_LOADING_TEXT);

    public static final ComposableLambda roomLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2136652953, false, GameComposableLambdas.NO_LEVELED_ROOMS_TEXT);
}
