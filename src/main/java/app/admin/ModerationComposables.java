package app.admin;

/**
 * Each field is built once at class load. Each pairs a fixed key with a shared lambda singleton.
 */
public abstract class ModerationComposables {
    public static final h0.d_2 reasonLabel = new h0.d_2(-797377515, InputPromptLambda.reasonLabel, false);
    public static final h0.d_2 messageNotFound = new h0.d_2(-1418538609, ChatLambdas.MessageNotFoundItem, false);
    public static final h0.d_2 noSpecialMessage = new h0.d_2(-949570791, ChatLambdas.NoSpecialMessageItem, false);
    public static final h0.d_2 noMovement = new h0.d_2(-694931001, ChatLambdas.NoMovementItem, false);
    public static final h0.d_2 roomNotLive = new h0.d_2(-1540972891, ChatLambdas.RoomNotLiveItem, false);
}
