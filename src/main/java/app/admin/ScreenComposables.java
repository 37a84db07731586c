package app.admin;

/**
 * Built once at class load. Each field pairs a fixed key with the shared ChatLambdas button
 * instance.
 */
public abstract class ScreenComposables {
    public static final h0.d_2 backArrow = new h0.d_2(-1976925413, ChatLambdas.BackArrowButton, false);
    public static final h0.d_2 watchChat = new h0.d_2(-1271528928, ChatLambdas.WatchChatButton, false);
    public static final h0.d_2 close = new h0.d_2(209762578, ChatLambdas.CloseButton, false);
    public static final h0.d_2 backArrowText = new h0.d_2(25232894, ChatLambdas.BackArrowTextButton, false);
    public static final h0.d_2 olderMessages = new h0.d_2(-1398501251, ChatLambdas.OlderMessagesButton, false);
}
