package app.feature;

public abstract class ComposableSlotsC {
    public static final h0.d_2 FirstSlot;
    public static final h0.d_2 FourthSlot;
    public static final h0.d_2 SecondSlot;
    public static final h0.d_2 ThirdSlot;

    static {
        // Gift dialog slots: the send-to-user and cancel buttons come first, then the gift title
        // and the ID label from MiscContent.
        SupportDialogButtons sendToUserButton = SupportDialogButtons.sendToUserButton;
        FirstSlot = new h0.d_2(1835279593, sendToUserButton, false);
        SupportDialogButtons cancelSendButton = SupportDialogButtons.cancelSendButton;
        SecondSlot = new h0.d_2(-2049077337, cancelSendButton, false);
        ThirdSlot = new h0.d_2(-734732798, MiscContent.giftTitle, false);
        FourthSlot = new h0.d_2(1118892753, MiscContent.giftIdLabel, false);
    }
}
