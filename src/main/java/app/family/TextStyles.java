/*
 * Holds seventeen composable-lambda singletons, each built once in the static initializer from a
 * SocialDialogContent, ScreenContentLambda or DialogButtonContent value, with its own fixed key
 * and tracking turned off. Four more fields at the end expose some of these same instances under
 * second names.
 */
package app.family;

public abstract class TextStyles {
    /**
     * Each of these final fields is set once in the static block, so the first read from another
     * class runs that block before the value is used.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda refreshLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda shareMomentLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda otherLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda deleteLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda reportLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda fallbackDeleteLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda banUserLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda liveNotificationsLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda otherAppsLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda banButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda cancelButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda reasonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda moodPromptLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda sendButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda cancelDialogButtonLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda reportUserLambda$delegate;
    public static final androidx.compose.runtime.internal.ComposableLambda firstCommentItemLambda$delegate;

    static {
        // Each key must stay unique and stable, because Compose uses it to identify the lambda's
        // group; changing a key makes Compose treat the content as a different group.
        refreshLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1225756072, false, SocialDialogContent.REFRESH);
        shareMomentLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-272116621, false, SocialDialogContent.SHARE_MOMENT);
        otherLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-573530426, false, SocialDialogContent.OTHER);
        deleteLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1526995031, false, SocialDialogContent.DELETE);
        reportLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(306549874, false, SocialDialogContent.REPORT);
        fallbackDeleteLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-526560435, false, SocialDialogContent.FALLBACK_DELETE);
        // These three entries come from ScreenContentLambda, while the rest come from
        // SocialDialogContent or DialogButtonContent.
        banUserLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-604098236, false, ScreenContentLambda.BAN_USER);
        liveNotificationsLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(231315384, false, ScreenContentLambda.LIVE_NOTIFICATIONS);
        otherAppsLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(626545903, false, ScreenContentLambda.OTHER_APPS);
        banButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-53462463, false, DialogButtonContent.banButton);
        cancelButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(235356927, false, DialogButtonContent.cancelButton);
        reasonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-434278359, false, SocialDialogContent.REASON);
        moodPromptLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-838640773, false, SocialDialogContent.MOOD_PROMPT);
        sendButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(849266676, false, DialogButtonContent.sendButton);
        cancelDialogButtonLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1711100278, false, DialogButtonContent.cancelDialogButton);
        reportUserLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2040821179, false, SocialDialogContent.REPORT_USER);
        firstCommentItemLambda$delegate = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(744124497, false, DialogButtonContent.firstCommentItem);
    }

    // MomentMenuContent's entries, in the order above: one's own "Sil", "Şikayet et", staff's "Sil" and "Kişiyi banla".
    public static final androidx.compose.runtime.internal.ComposableLambda editLabel = deleteLambda$delegate;
    /**
     * The alias fields get non-null values only because Java runs static initializers in textual
     * order and the static block comes first; moving these lines above the block would leave them
     * null. reportLabel is the same instance as reportLambda$delegate.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda reportLabel = reportLambda$delegate;
    /**
     * pinLabel is the same instance as fallbackDeleteLambda$delegate, not a separate lambda.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda pinLabel = fallbackDeleteLambda$delegate;
    /**
     * deleteLabel is the same instance as banUserLambda$delegate, so it draws whatever
     * ScreenContentLambda.BAN_USER draws.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda deleteLabel = banUserLambda$delegate;
}
