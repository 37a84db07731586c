/*
 * Holds three Compose lambda singletons for the video-mode menu. VIDEO_MODE_ITEM renders through
 * VideoMenuAction kind 3, videoModeItem, while the other two wrap TextButtonContent constants.
 */
package app.room;

public abstract class ModeMenuItems {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl MODE_LEADING_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1475768319, false, TextButtonContent.CLOSE_VIDEO_MODE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl MODE_TRAILING_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1741605352, false, TextButtonContent.DISCARD);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl VIDEO_MODE_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-738727401, false, VideoMenuAction.VIDEO_MODE);
}
