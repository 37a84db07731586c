/*
 * Holds one composable lambda instance, keyed by a fixed integer, that draws
 * InputPromptLambda.roomIdLabel.
 */
package app.admin;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OdaIdComposables {
    public static final ComposableLambda odaIdLambda = ComposableLambdaKt.composableLambdaInstance(458755288, false, InputPromptLambda.roomIdLabel);
}
