package app.family;

/**
 * Holds seventeen delegates, all built once when the class first initializes and shared
 * afterwards. No two delegates in these classes use the same int.
 */
public abstract class TextStyles {
    public static final h0.d_2 refreshLambda$delegate;
    public static final h0.d_2 shareMomentLambda$delegate;
    public static final h0.d_2 otherLambda$delegate;
    public static final h0.d_2 deleteLambda$delegate;
    public static final h0.d_2 reportLambda$delegate;
    public static final h0.d_2 fallbackDeleteLambda$delegate;
    public static final h0.d_2 banUserLambda$delegate;
    public static final h0.d_2 liveNotificationsLambda$delegate;
    public static final h0.d_2 otherAppsLambda$delegate;
    public static final h0.d_2 banButtonLambda$delegate;
    public static final h0.d_2 cancelButtonLambda$delegate;
    public static final h0.d_2 reasonLambda$delegate;
    public static final h0.d_2 moodPromptLambda$delegate;
    public static final h0.d_2 sendButtonLambda$delegate;
    public static final h0.d_2 cancelDialogButtonLambda$delegate;
    public static final h0.d_2 reportUserLambda$delegate;
    public static final h0.d_2 firstCommentItemLambda$delegate;

    static {
        // Reading these static fields first initializes SocialDialogContent, ScreenContentLambda
        // and DialogButtonContent if they are not initialized yet, so each content object exists
        // before it is wrapped.
        refreshLambda$delegate = new h0.d_2(1225756072, SocialDialogContent.refresh, false);
        shareMomentLambda$delegate = new h0.d_2(-272116621, SocialDialogContent.shareMoment, false);
        otherLambda$delegate = new h0.d_2(-573530426, SocialDialogContent.other, false);
        deleteLambda$delegate = new h0.d_2(-1526995031, SocialDialogContent.delete, false);
        reportLambda$delegate = new h0.d_2(306549874, SocialDialogContent.report, false);
        fallbackDeleteLambda$delegate = new h0.d_2(-526560435, SocialDialogContent.fallbackDelete, false);
        banUserLambda$delegate = new h0.d_2(-604098236, ScreenContentLambda.banUser, false);
        liveNotificationsLambda$delegate = new h0.d_2(231315384, ScreenContentLambda.liveNotifications, false);
        otherAppsLambda$delegate = new h0.d_2(626545903, ScreenContentLambda.otherApps, false);
        banButtonLambda$delegate = new h0.d_2(-53462463, DialogButtonContent.banButton, false);
        cancelButtonLambda$delegate = new h0.d_2(235356927, DialogButtonContent.cancelButton, false);
        reasonLambda$delegate = new h0.d_2(-434278359, SocialDialogContent.reason, false);
        moodPromptLambda$delegate = new h0.d_2(-838640773, SocialDialogContent.moodPrompt, false);
        sendButtonLambda$delegate = new h0.d_2(849266676, DialogButtonContent.sendButton, false);
        cancelDialogButtonLambda$delegate = new h0.d_2(1711100278, DialogButtonContent.cancelDialogButton, false);
        reportUserLambda$delegate = new h0.d_2(2040821179, SocialDialogContent.reportUser, false);
        firstCommentItemLambda$delegate = new h0.d_2(744124497, DialogButtonContent.firstCommentItem, false);
    }
}
