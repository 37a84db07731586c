package app.feature;

public abstract class ComposableSlotsA {
    public static final h0.d_2 BackSlot;
    public static final h0.d_2 FooterSlot;
    public static final h0.d_2 HeaderSlot;

    static {
        // HeaderSlot wraps the cancel button, FooterSlot wraps the confirm button and BackSlot
        // wraps the back icon. The instances are read from SupportDialogButtons and MiscContent.
        SupportDialogButtons cancelButton = SupportDialogButtons.cancelButton;
        HeaderSlot = new h0.d_2(639929969, cancelButton, false);
        BackSlot = new h0.d_2(392620174, MiscContent.backIcon, false);
        new h0.d_2(-472728608, MiscContent.emptyContent, false);
        SupportDialogButtons confirmButton = SupportDialogButtons.confirmButton;
        FooterSlot = new h0.d_2(-755507382, confirmButton, false);
    }
}
