package app.room3;

/**
 * Both instances are built once when the class loads and are shared by every caller.
 */
public abstract class RoomSheetStyles {
    public static final h0.d_2 compactStyle;
    public static final h0.d_2 expandedStyle;

    static {
        ButtonSpec compactSheet = ButtonSpec.COMPACT_SHEET;
        compactStyle = new h0.d_2(839906242, compactSheet, false);
        ButtonSpec expandedSheet = ButtonSpec.EXPANDED_SHEET;
        expandedStyle = new h0.d_2(-1077072021, expandedSheet, false);
    }
}
