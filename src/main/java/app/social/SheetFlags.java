package app.social;

/**
 * Shared sheet visibility flags. All four start false and are read by every screen that uses them.
 */
public abstract class SheetFlags {
    public static final Z.l0_2 sheetVisibleA;
    public static final Z.l0_2 sheetVisibleB;
    public static final Z.l0_2 sheetVisibleC;
    public static final Z.l0_2 sheetVisibleD;

    static {
        Boolean hidden = Boolean.FALSE;
        sheetVisibleA = Z.y_2.A(hidden);
        sheetVisibleB = Z.y_2.A(hidden);
        sheetVisibleC = Z.y_2.A(hidden);
        sheetVisibleD = Z.y_2.A(hidden);
    }
}
