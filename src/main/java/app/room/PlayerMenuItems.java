/*
 * Holds the Compose lambda singletons for the player's video menu and its dialogs, each created
 * once at class load. Eight wrap VideoMenuAction constants, whose invoke picks the text to render
 * by kind. Four wrap TextButtonContent constants, and two wrap ButtonLabel instances built from
 * literal strings. Because the fields are static and final, every caller shares one instance per
 * entry.
 */
package app.room;

public abstract class PlayerMenuItems {
    /**
     * CONVERT wraps kind 4, so this entry renders convertItem. The other VideoMenuAction entries
     * map the same way, for example DELETE to kind 6 and deleteItem, and FLAG to kind 9 and
     * flagItem.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CONVERT_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-722695600, false, VideoMenuAction.CONVERT);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DELETE_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1449339591, false, VideoMenuAction.DELETE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HIDE_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(1282451257, false, VideoMenuAction.HIDE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl OPEN_IN_YOUTUBE_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(1796022731, false, VideoMenuAction.OPEN_IN_YOUTUBE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FLAG_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(394413720, false, VideoMenuAction.FLAG);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PLAYER_PRIMARY_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-245408276, false, TextButtonContent.SEND);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PLAYER_SECONDARY_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(1975325866, false, TextButtonContent.DISMISS);
    /**
     * CONFIRM_REMOVE is kind 10 and REMOVE_FOR_ALL is kind 11; the latter is the only entry whose
     * text uses the palette's muted colour.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CONFIRM_REMOVE_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-588635899, false, VideoMenuAction.CONFIRM_REMOVE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl REMOVE_FOR_ALL_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1625752476, false, VideoMenuAction.REMOVE_FOR_ALL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl REMOVE_PRIMARY_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1778092368, false, TextButtonContent.REMOVE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl REMOVE_SECONDARY_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(729005106, false, TextButtonContent.DEFAULT_DISCARD);
    /**
     * REPORT is kind 5, separate from FLAG at kind 9, so each renders its own label text.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl REPORT_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1306806665, false, VideoMenuAction.REPORT);
    /** The confirm buttons of ButtonComposable kinds 2 and 1. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOGGLE_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1432795101, false, new ButtonLabel("Tamam"));
    /**
     * ACTION_ITEM gets its own ButtonLabel instance, with a different literal from TOGGLE_ITEM's.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ACTION_ITEM = new androidx.compose.runtime.internal.ComposableLambdaImpl(1180457370, false, new ButtonLabel("Kaydet"));
}
