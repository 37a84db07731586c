/*
 * Builds composable lambda instances once, in the static initializer, each wrapping a shared
 * SupportDialogButtons or MiscContent singleton under a fixed integer key with tracking off. The
 * header, back and footer slots are kept in fields.
 */
package app.feature;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSlotsA {
    public static final ComposableLambda BackSlot;
    public static final ComposableLambda FooterSlot;
    public static final ComposableLambda HeaderSlot;

    static {
        // Reading this field runs the SupportDialogButtons class initializer first if it has not
        // run yet.
        SupportDialogButtons cancelButton = SupportDialogButtons.cancelButton;
        HeaderSlot = ComposableLambdaKt.composableLambdaInstance(639929969, false, cancelButton);
        BackSlot = ComposableLambdaKt.composableLambdaInstance(392620174, false, MiscContent.backIcon);
        ComposableLambdaKt.composableLambdaInstance(-472728608, false, MiscContent.emptyContent);
        SupportDialogButtons confirmButton = SupportDialogButtons.confirmButton;
        FooterSlot = ComposableLambdaKt.composableLambdaInstance(-755507382, false, confirmButton);
    }
}
