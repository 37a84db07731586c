/*
 * Three static composable lambdas, each built once at class load from its own group key and a
 * shared content block, so every caller passes the same instance across recompositions.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class ProfileComposableCache {

    public static final ComposableLambda profileLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(738588218, false, GameComposableLambdas.DIMMED_LOADING_TEXT);

    public static final ComposableLambda profileLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1391720975, false, GameComposableLambdas.FIRST_COMMENT_HINT);

    public static final ComposableLambda profileLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(147144204, false, SocialDialogContent.COMMENT_INPUT);
}
