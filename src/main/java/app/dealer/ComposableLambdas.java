/*
 * Builds ten shared Compose lambda instances once, in the static initializer, each wrapping a
 * content function from ComposableSlot or FormLabels. As static finals they are created when the
 * class is first used, and every reader then gets the same instance, so no new lambda objects are
 * made per composition.
 */
package app.dealer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    public static final ComposableLambda lambda10;

    static {
        Object slot = ComposableSlot.EMPTY_ITEM;
        // The integer is the Compose group key for this lambda and must stay distinct and
        // unchanged; false creates the instance as untracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1651514315, false, slot);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(267184401, false, ComposableSlot.EMPTY_MONTH_ITEM);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-312488748, false, FormLabels.goldAmountLabel);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-202899372, false, ComposableSlot.BUTTON_ALL);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1040704854, false, ComposableSlot.BUTTON_DISMISS);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(477723281, false, FormLabels.fullNameLabel);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(1719230005, false, FormLabels.phoneLabel);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(1426463277, false, FormLabels.tcNumberLabel);
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-1729825366, false, FormLabels.ibanPlaceholder);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(1131981336, false, FormLabels.ibanRequiredLabel);
    }
}
