/*
 * Holds two more shared slots, each built once in the static initializer under its own key: a
 * retry label from DialogButtonContent2, and the manual-amount hint from LabelRenderer case 9.
 */
package app.admin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlotsB {
    public static final ComposableLambdaImpl retryLabel;
    public static final ComposableLambdaImpl manualAmountHint;

    static {
        DialogButtonContent2 dialogButtonContent2 = DialogButtonContent2.RetryLabel;
        retryLabel = new ComposableLambdaImpl(905823891, false, dialogButtonContent2);
        LabelRenderer labelRenderer = LabelRenderer.ManualAmountHint;
        manualAmountHint = new ComposableLambdaImpl(2131977338, false, labelRenderer);
    }
}
