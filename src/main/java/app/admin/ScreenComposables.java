package app.admin;

/**
 * Built once at class load. Each field pairs a fixed key with the shared ChatLambdas button
 * instance.
 */
public abstract class ScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backArrow = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1976925413, false, ChatLambdas.BackArrowButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl watchChat = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1271528928, false, ChatLambdas.WatchChatButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl close = new androidx.compose.runtime.internal.ComposableLambdaImpl(209762578, false, ChatLambdas.CloseButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backArrowText = new androidx.compose.runtime.internal.ComposableLambdaImpl(25232894, false, ChatLambdas.BackArrowTextButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl olderMessages = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1398501251, false, ChatLambdas.OlderMessagesButton);
    /** SettingsContent's apply button (kind 3): the shared save text. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl applyButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1398501252, false, ChatLambdas.SaveButton);
}
