package app.room;

public abstract class PlayerMenuItems {
    /**
     * One wrapper per player menu entry, each around a shared VideoMenuAction or VideoMenuContent
     * instance. REPORT and FLAG are separate entries with separate keys, as are CONFIRM_REMOVE and
     * REMOVE_FOR_ALL.
     */
    public static final h0.d_2 CONVERT_ITEM = new h0.d_2(-722695600, VideoMenuAction.CONVERT, false);
    public static final h0.d_2 DELETE_ITEM = new h0.d_2(-1449339591, VideoMenuAction.DELETE, false);
    public static final h0.d_2 HIDE_ITEM = new h0.d_2(1282451257, VideoMenuAction.HIDE, false);
    public static final h0.d_2 OPEN_IN_YOUTUBE_ITEM = new h0.d_2(1796022731, VideoMenuAction.OPEN_IN_YOUTUBE, false);
    public static final h0.d_2 FLAG_ITEM = new h0.d_2(394413720, VideoMenuAction.FLAG, false);
    public static final h0.d_2 PLAYER_PRIMARY_ITEM = new h0.d_2(-245408276, VideoMenuContent.PLAYER_PRIMARY, false);
    public static final h0.d_2 PLAYER_SECONDARY_ITEM = new h0.d_2(1975325866, VideoMenuContent.PLAYER_SECONDARY, false);
    public static final h0.d_2 CONFIRM_REMOVE_ITEM = new h0.d_2(-588635899, VideoMenuAction.CONFIRM_REMOVE, false);
    public static final h0.d_2 REMOVE_FOR_ALL_ITEM = new h0.d_2(-1625752476, VideoMenuAction.REMOVE_FOR_ALL, false);
    public static final h0.d_2 REMOVE_PRIMARY_ITEM = new h0.d_2(-1778092368, VideoMenuContent.REMOVE_PRIMARY, false);
    public static final h0.d_2 REMOVE_SECONDARY_ITEM = new h0.d_2(729005106, VideoMenuContent.REMOVE_SECONDARY, false);
    public static final h0.d_2 REPORT_ITEM = new h0.d_2(-1306806665, VideoMenuAction.REPORT, false);
}
