/*
 * Builds four composable lambda instances once, in the static initializer, so every reader shares
 * the same objects. They wrap the send-to-user and cancel-send buttons from SupportDialogButtons
 * and the gift title and gift ID label from MiscContent.
 */
package app.feature;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSlotsC {
    public static final ComposableLambda FirstSlot;
    public static final ComposableLambda FourthSlot;
    public static final ComposableLambda SecondSlot;
    public static final ComposableLambda ThirdSlot;

    static {
        SupportDialogButtons sendToUserButton = SupportDialogButtons.sendToUserButton;
        FirstSlot = ComposableLambdaKt.composableLambdaInstance(1835279593, false, sendToUserButton);
        SupportDialogButtons cancelSendButton = SupportDialogButtons.cancelSendButton;
        SecondSlot = ComposableLambdaKt.composableLambdaInstance(-2049077337, false, cancelSendButton);
        // giftTitle is MiscContent kind 4, while giftIdLabel is kind 5 and so reaches the default
        // branch.
        ThirdSlot = ComposableLambdaKt.composableLambdaInstance(-734732798, false, MiscContent.giftTitle);
        FourthSlot = ComposableLambdaKt.composableLambdaInstance(1118892753, false, MiscContent.giftIdLabel);
    }
}
