/*
 * Holds four composable lambda instances that are created once, when the class is initialized. The
 * first two wrap the deny and send buttons from SupportDialogButtons, and the last two wrap the
 * eye protection title and text from MiscContent.
 */
package app.feature;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSlotsB {
    public static final ComposableLambda FirstSlot;
    public static final ComposableLambda FourthSlot;
    public static final ComposableLambda SecondSlot;
    public static final ComposableLambda ThirdSlot;

    static {
        SupportDialogButtons denyButton = SupportDialogButtons.denyButton;
        // Each key is a fixed integer, and false turns tracking off for the wrapped block.
        FirstSlot = ComposableLambdaKt.composableLambdaInstance(2084649143, false, denyButton);
        SupportDialogButtons sendButton = SupportDialogButtons.sendButton;
        SecondSlot = ComposableLambdaKt.composableLambdaInstance(-2091876679, false, sendButton);
        ThirdSlot = ComposableLambdaKt.composableLambdaInstance(-1545364930, false, MiscContent.eyeProtectionTitle);
        FourthSlot = ComposableLambdaKt.composableLambdaInstance(-1486144193, false, MiscContent.eyeProtectionText);
    }
}
