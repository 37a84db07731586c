package app.admin;

/**
 * Holder of the same shape as DesignTokens: five h0.d_2 values, each with its own literal int and
 * false as the third argument.
 */
public abstract class ThemeTokens {
    public static final h0.d_2 styleSlot01;
    public static final h0.d_2 styleSlot02;
    public static final h0.d_2 styleSlot03;
    public static final h0.d_2 styleSlot04;
    public static final h0.d_2 styleSlot05;

    static {
        // Runs once, on first use. DialogPromptSpec and AdminPanelSlot are initialized before
        // their entries are read here.
        DialogPromptSpec replyPrompt = DialogPromptSpec.replyPrompt;
        styleSlot01 = new h0.d_2(-220522512, replyPrompt, false);
        AdminPanelSlot rejectButton = AdminPanelSlot.rejectButton;
        styleSlot02 = new h0.d_2(194150880, rejectButton, false);
        AdminPanelSlot cancelButtonM = AdminPanelSlot.cancelButtonM;
        styleSlot03 = new h0.d_2(666490526, cancelButtonM, false);
        DialogPromptSpec rejectConfirm = DialogPromptSpec.rejectConfirm;
        styleSlot04 = new h0.d_2(-585470471, rejectConfirm, false);
        DialogPromptSpec reasonLimits = DialogPromptSpec.reasonLimits;
        styleSlot05 = new h0.d_2(1484081096, reasonLimits, false);
    }
}
