/*
 * Builds five composable lambdas once, at class initialization: three wrap DialogPromptSpec
 * entries and two wrap AdminPanelSlot entries. The fields are assigned in the order they are
 * declared.
 */
package app.admin;

/**
 * Holder of the same shape as DesignTokens: five ComposableLambdaImpl values, each with its own literal int and
 * false as the third argument.
 */
public abstract class ThemeTokens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot01;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot02;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot03;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot04;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot05;

    static {
        // Reading DialogPromptSpec and AdminPanelSlot here initializes those classes if needed,
        // and a failure there leaves ThemeTokens uninitialized too. None of these five entries is
        // also wrapped in DesignTokens.
        DialogPromptSpec replyPrompt = DialogPromptSpec.replyPrompt;
        styleSlot01 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-220522512, false, replyPrompt);
        AdminPanelSlot rejectButton = AdminPanelSlot.rejectButton;
        styleSlot02 = new androidx.compose.runtime.internal.ComposableLambdaImpl(194150880, false, rejectButton);
        AdminPanelSlot cancelButtonM = AdminPanelSlot.cancelButtonM;
        styleSlot03 = new androidx.compose.runtime.internal.ComposableLambdaImpl(666490526, false, cancelButtonM);
        DialogPromptSpec rejectConfirm = DialogPromptSpec.rejectConfirm;
        styleSlot04 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-585470471, false, rejectConfirm);
        DialogPromptSpec reasonLimits = DialogPromptSpec.reasonLimits;
        styleSlot05 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1484081096, false, reasonLimits);
    }
}
