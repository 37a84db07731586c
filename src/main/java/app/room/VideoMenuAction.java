/*
 * Renders the text of each video menu entry as a Compose content lambda taking a Composer and a
 * change-flags int. Twelve shared constants cover kinds 0 to 11, and invoke routes each kind to
 * one private method; kind 11 and any kind outside 0 to 10 reach removeForAllItem. Each method
 * follows one pattern: if the flags' low two bits equal 2 and the composer is skipping, it skips
 * to the group end. Otherwise it draws one fixed string through TextBridge.text, coloured from the
 * current palette in most cases.
 */
package app.room;

import app.admin.TextBridge;
import app.palette.PaletteTheme;

public final class VideoMenuAction implements kotlin.jvm.functions.Function2 {
    /**
     * Constant names do not follow kind order; for example PASTE_VIDEO_LINK is kind 0 and
     * CONFIRM_REMOVE is kind 10, so the kind, not the declaration order, picks the branch.
     */
    public static final VideoMenuAction CONFIRM_REMOVE = new VideoMenuAction(10);
    public static final VideoMenuAction CONVERT = new VideoMenuAction(4);
    public static final VideoMenuAction DELETE = new VideoMenuAction(6);
    public static final VideoMenuAction FLAG = new VideoMenuAction(9);
    public static final VideoMenuAction HIDE = new VideoMenuAction(7);
    public static final VideoMenuAction OPEN_IN_YOUTUBE = new VideoMenuAction(8);
    public static final VideoMenuAction PASTE_VIDEO_LINK = new VideoMenuAction(0);
    public static final VideoMenuAction REMOVE_FOR_ALL = new VideoMenuAction(11);
    public static final VideoMenuAction REPORT = new VideoMenuAction(5);
    public static final VideoMenuAction SHORT_LINK = new VideoMenuAction(2);
    public static final VideoMenuAction VIDEO_MODE = new VideoMenuAction(3);
    public static final VideoMenuAction YOUTUBE_LINK = new VideoMenuAction(1);
    /**
     * Selects the rendering branch in invoke; values 0 to 10 each have their own case.
     */
    public final int kind;

    /**
     * The constructor is public, so instances with other kinds can be made, and those render
     * removeForAllItem.
     */
    public VideoMenuAction(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument must be a androidx.compose.runtime.Composer and the second a Number, or the casts throw. Only the low
     * two bits of the number's int value are tested.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Each kind renders the text of one menu entry.
        switch (this.kind) {
            case 0:
                // Every branch casts the same two arguments and unboxes the Number to an int
                // before dispatching.
                return pasteVideoLinkItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 1:
                return youtubeLinkItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 2:
                return shortLinkItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 3:
                return videoModeItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 4:
                return convertItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 5:
                return reportItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 6:
                return deleteItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 7:
                return hideItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 8:
                return openInYoutubeItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 9:
                return flagItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            case 10:
                return confirmRemoveItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
            default:
                // The default also serves kind 11, REMOVE_FOR_ALL.
                return removeForAllItem((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
        }
    }

    /**
     * Kind 0, drawn in the palette's text colour. Example: flags 2 with a skipping composer skips,
     * while flags 3, or flags 2 with a composer that is not skipping, draws the text.
     */
    private static kotlin.Unit pasteVideoLinkItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        // Skips the content when nothing changed and recomposition may be skipped.
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            // skipToGroupEnd leaves the previously emitted text in place instead of drawing it
            // again.
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("Video bağlantısını yapıştır", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 1, used by LinkMenuItems.YOUTUBE_LINK_ITEM. It passes 0L for the colour and ends with
     * 131070 rather than 131066. The two masks differ only in the bit of value 4, which here
     * tracks whether a colour is passed.
     */
    private static kotlin.Unit youtubeLinkItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("YouTube bağlantısı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 2, with the same shape as youtubeLinkItem: a literal URL prefix and 0L for the colour.
     */
    private static kotlin.Unit shortLinkItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("https://youtu.be/…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 3, used by ModeMenuItems.VIDEO_MODE_ITEM. It reads the palette's text colour on each
     * non-skipped call rather than caching it.
     */
    private static kotlin.Unit videoModeItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("📺 Video modu", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 4 shares videoModeItem's colour and flag arguments; only the string differs.
     */
    private static kotlin.Unit convertItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("🔁 Değiştir", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Text for kind 5, wrapped by PlayerMenuItems.REPORT_ITEM; flagItem at kind 9 is a separate
     * entry.
     */
    private static kotlin.Unit reportItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("Videoyu şikayet et", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This is the only entry coloured by getSecondaryColor, and the only one that passes 390
     * instead of 6 as the argument after the composer.
     */
    private static kotlin.Unit deleteItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("🗑️ Kaldır", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 390, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 7, wrapped by PlayerMenuItems.HIDE_ITEM.
     */
    private static kotlin.Unit hideItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("🙈 Gizle (yalnız bende)", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 8, wrapped by PlayerMenuItems.OPEN_IN_YOUTUBE_ITEM.
     */
    private static kotlin.Unit openInYoutubeItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("↗️ YouTube'da aç", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 9, wrapped by PlayerMenuItems.FLAG_ITEM.
     */
    private static kotlin.Unit flagItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("🚩 Şikayet et", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Text for kind 10, wrapped by PlayerMenuItems.CONFIRM_REMOVE_ITEM.
     */
    private static kotlin.Unit confirmRemoveItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("Video kaldırılsın mı?", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reached for kind 11 and for every kind without its own case. It alone uses the palette's
     * muted colour instead of its text colour.
     */
    private static kotlin.Unit removeForAllItem(androidx.compose.runtime.Composer it, int i) {
        androidx.compose.runtime.Composer composerImpl;
        if ((i & 3) == 2 && (composerImpl = it).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextBridge.text("Video odadaki herkes için kalkar. Video modu açık kalır.", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }
}
