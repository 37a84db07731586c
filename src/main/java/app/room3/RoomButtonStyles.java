package app.room3;

/**
 * Both instances are built once when the class loads and are shared by every caller.
 */
public abstract class RoomButtonStyles {
    public static final h0.d_2 compactStyle;
    public static final h0.d_2 expandedStyle;

    static {
        RoomDialogContent roomDialogContent = RoomDialogContent.roomSearchSheet;
        compactStyle = new h0.d_2(-1949783358, roomDialogContent, false);
        ButtonSpec buttonSpec = ButtonSpec.PICK_FILE;
        expandedStyle = new h0.d_2(182499037, buttonSpec, false);
    }
}
