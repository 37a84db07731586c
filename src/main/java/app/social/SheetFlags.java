package app.social;

/**
 * Shared sheet visibility flags. All four start false and are read by every screen that uses them.
 */
public abstract class SheetFlags {
    public static final androidx.compose.runtime.MutableState sheetVisibleA;
    public static final androidx.compose.runtime.MutableState sheetVisibleB;
    public static final androidx.compose.runtime.MutableState sheetVisibleC;
    public static final androidx.compose.runtime.MutableState sheetVisibleD;

    static {
        Boolean hidden = Boolean.FALSE;
        sheetVisibleA = Z.y_2.A(hidden);
        sheetVisibleB = Z.y_2.A(hidden);
        sheetVisibleC = Z.y_2.A(hidden);
        sheetVisibleD = Z.y_2.A(hidden);
    }
}
