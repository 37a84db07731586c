/*
 * Follows the same pattern for four more bodies: the daily bet limit, daily loss limit and round
 * verification dialog kinds, plus the close button slot. Each is wrapped once at class load with
 * its own key and tracking off.
 */
package app.game.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdasExtra {
    public static final ComposableLambda keyExtraA;
    public static final ComposableLambda keyExtraB;
    public static final ComposableLambda keyExtraC;
    public static final ComposableLambda keyExtraD;

    static {
        keyExtraA = ComposableLambdaKt.composableLambdaInstance(1959878957, false, ResponsibleDialogLambda.dailyBetLimitDialog);
        keyExtraB = ComposableLambdaKt.composableLambdaInstance(-4652508, false, ResponsibleDialogLambda.dailyLossLimitDialog);
        keyExtraC = ComposableLambdaKt.composableLambdaInstance(209549000, false, SlotRenderer.INSTANCE.getCLOSE_BUTTON());
        keyExtraD = ComposableLambdaKt.composableLambdaInstance(-359641759, false, ResponsibleDialogLambda.roundVerifyDialog);
    }
}
