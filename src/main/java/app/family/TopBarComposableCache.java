/*
 * A single static composable lambda built once from a fixed group key and a shared content block,
 * so callers reuse one instance.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class TopBarComposableCache {

    public static final ComposableLambda topBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-155262736, false, SocialDialogContent.PASTE_LINK);
}
