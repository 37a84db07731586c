package app.feature;

public abstract class ComposableSlotsB {
    public static final h0.d_2 FirstSlot;
    public static final h0.d_2 FourthSlot;
    public static final h0.d_2 SecondSlot;
    public static final h0.d_2 ThirdSlot;

    static {
        // The first two slots wrap the deny and send buttons. The last two wrap the eye-protection
        // title and text from MiscContent.
        SupportDialogButtons denyButton = SupportDialogButtons.denyButton;
        FirstSlot = new h0.d_2(2084649143, denyButton, false);
        SupportDialogButtons sendButton = SupportDialogButtons.sendButton;
        SecondSlot = new h0.d_2(-2091876679, sendButton, false);
        ThirdSlot = new h0.d_2(-1545364930, MiscContent.eyeProtectionTitle, false);
        FourthSlot = new h0.d_2(-1486144193, MiscContent.eyeProtectionText, false);
    }
}
