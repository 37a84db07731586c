package app.room;

public abstract class LinkMenuItems {
    /**
     * Each wrapper holds one shared content instance and is built once at class load.
     */
    public static final h0.d_2 LINK_LEADING_ITEM = new h0.d_2(-1637006582, VideoMenuContent.LINK_LEADING, false);
    public static final h0.d_2 PASTE_VIDEO_LINK_ITEM = new h0.d_2(-669281009, VideoMenuAction.PASTE_VIDEO_LINK, false);
    public static final h0.d_2 YOUTUBE_LINK_ITEM = new h0.d_2(1594601339, VideoMenuAction.YOUTUBE_LINK, false);
    public static final h0.d_2 SHORT_LINK_ITEM = new h0.d_2(-407709990, VideoMenuAction.SHORT_LINK, false);
    public static final h0.d_2 LINK_TRAILING_ITEM = new h0.d_2(-24268706, VideoMenuContent.LINK_TRAILING, false);
}
