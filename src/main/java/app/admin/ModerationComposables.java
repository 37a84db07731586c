/*
 * Holds five Compose lambda singletons, each with its own integer key. One is the reason prompt
 * label from InputPromptLambda, and four are ChatLambdas items wrapped by ScreenComposables.slot.
 */
package app.admin;

public abstract class ModerationComposables {
    /**
     * reasonLabel passes the InputPromptLambda singleton directly, without slot, because that
     * class is already a two-argument function of Composer and flags rather than a three-argument
     * label.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl reasonLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-797377515, false, InputPromptLambda.reasonLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl messageNotFound = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1418538609, false, ScreenComposables.slot(ChatLambdas.MessageNotFoundItem));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl noSpecialMessage = new androidx.compose.runtime.internal.ComposableLambdaImpl(-949570791, false, ScreenComposables.slot(ChatLambdas.NoSpecialMessageItem));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl noMovement = new androidx.compose.runtime.internal.ComposableLambdaImpl(-694931001, false, ScreenComposables.slot(ChatLambdas.NoMovementItem));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl roomNotLive = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1540972891, false, ScreenComposables.slot(ChatLambdas.RoomNotLiveItem));
}
