/*
 * Holds composable lambdas as static singletons. Each is created once at class initialisation by
 * composableLambdaInstance, with its own group key, tracking off and a shared content block.
 * Callers read these fields, so Compose receives stable instances across recompositions and can
 * skip content whose lambda is unchanged.
 */
package app.family;

import androidx.compose.runtime.internal.ComposableLambda;

// Cache of stable lambdas
public abstract class MainComposableCache {

    /**
     * The content blocks are shared objects, so changing one in its holder changes every cache
     * field that points to it.
     */
    public static final ComposableLambda mainLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(272094149, false, SocialDialogContent.BACK);

    public static final ComposableLambda mainLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-174873281, false, SocialDialogContent.CHAT_MENU);

    public static final ComposableLambda mainLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-626149918, false, SocialDialogContent.FAMILY_PAGE);

    public static final ComposableLambda mainLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1008748825, false, GameComposableLambdas.PREVIOUS_MESSAGES_LABEL);

    public static final ComposableLambda mainLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(626980504, false, GameComposableLambdas.CLOSE_LABEL);

    public static final ComposableLambda mainLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1651819168, false, GameComposableLambdas.SEND_LABEL);

    public static final ComposableLambda mainLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-278682658, false, GameComposableLambdas.CANCEL_LABEL);

    public static final ComposableLambda mainLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1476576647, false, SocialDialogContent.MESSAGE_REPORT);
}
