/*
 * Holds six Compose lambda singletons for the link menu, each built once at class load from a
 * fixed key, with tracked set to false. Each wraps one content object: a TextButtonContent
 * constant, a VideoMenuAction constant, or a ButtonLabel made from a literal string.
 */
package app.room;

public abstract class LinkMenuItems {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LINK_LEADING_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1637006582, false, TextButtonContent.CANCEL);
    /**
     * These three wrap VideoMenuAction kinds 0, 1 and 2, so invoking them dispatches to
     * pasteVideoLinkItem, youtubeLinkItem and shortLinkItem.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PASTE_VIDEO_LINK_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-669281009, false, VideoMenuAction.PASTE_VIDEO_LINK);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl YOUTUBE_LINK_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(1594601339, false, VideoMenuAction.YOUTUBE_LINK);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SHORT_LINK_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-407709990, false, VideoMenuAction.SHORT_LINK);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LINK_TRAILING_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-24268706, false, TextButtonContent.PASTE);
    /** The link dialog's add button (ButtonComposable kind 0). */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LINK_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1024705332, false, new ButtonLabel("Ekle"));
}
