/*
 * Holds one shared composable lambda instance, created once under a fixed key, that renders
 * SessionStateContent.
 */
package app.ui.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppConstants {
    public static final ComposableLambda sessionState = ComposableLambdaKt.composableLambdaInstance(1677178019, false, SessionStateContent.INSTANCE);
}
