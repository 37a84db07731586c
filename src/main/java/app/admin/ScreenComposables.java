package app.admin;

/**
 * Built once at class load. Each field pairs a fixed key with the shared ChatLambdas button
 * instance.
 */
public abstract class ScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backArrow = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1976925413, false, slot(ChatLambdas.BackArrowButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl watchChat = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1271528928, false, slot(ChatLambdas.WatchChatButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl close = new androidx.compose.runtime.internal.ComposableLambdaImpl(209762578, false, slot(ChatLambdas.CloseButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backArrowText = new androidx.compose.runtime.internal.ComposableLambdaImpl(25232894, false, slot(ChatLambdas.BackArrowTextButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl olderMessages = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1398501251, false, slot(ChatLambdas.OlderMessagesButton));
    /** SettingsContent's apply button (kind 3): the shared save text. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl applyButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1398501252, false, slot(ChatLambdas.SaveButton));

    /**
     * A Kotlin composable lambda with a receiver (ChatLambdas' labels, a RowScope's or a LazyItemScope's) is itself a
     * ComposableLambdaImpl, which is a two-argument function as well: the cast in the wrapper's three-argument invoke
     * reads it as one and throws ClassCastException. It goes in through a plain three-argument function that calls it.
     */
    @SuppressWarnings("unchecked")
    public static kotlin.jvm.functions.Function3<Object, androidx.compose.runtime.Composer, Integer, kotlin.Unit> slot(kotlin.jvm.functions.Function3 label) {
        return (scope, composer, changed) -> {
            label.invoke(scope, composer, changed);
            return kotlin.Unit.INSTANCE;
        };
    }
}
