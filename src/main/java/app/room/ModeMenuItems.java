package app.room;

public abstract class ModeMenuItems {
    /**
     * Each wrapper holds a shared mode-menu content instance, built once.
     */
    public static final h0.d_2 MODE_LEADING_ITEM = new h0.d_2(-1475768319, VideoMenuContent.MODE_LEADING, false);
    public static final h0.d_2 MODE_TRAILING_ITEM = new h0.d_2(-1741605352, VideoMenuContent.MODE_TRAILING, false);
    public static final h0.d_2 VIDEO_MODE_ITEM = new h0.d_2(-738727401, VideoMenuAction.VIDEO_MODE, false);
}
