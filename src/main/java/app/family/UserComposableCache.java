/*
 * A single static composable lambda built once from a fixed group key and a shared content block,
 * so callers reuse one instance.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class UserComposableCache {

    public static final ComposableLambda userLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1909973904, false, SocialDialogContent.CLOSE);
}
