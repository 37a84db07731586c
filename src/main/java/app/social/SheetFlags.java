package app.social;

/**
 * Shared sheet visibility flags. All four start false and are read by every screen that uses them.
 */
public abstract class SheetFlags {
    public static final androidx.compose.runtime.MutableState sheetVisibleA;
    public static final androidx.compose.runtime.MutableState sheetVisibleB;
    public static final androidx.compose.runtime.MutableState sheetVisibleC;
    public static final androidx.compose.runtime.MutableState sheetVisibleD;
    /** The user profile's action sheet, under the name the profile's reload hides it by. */
    public static final androidx.compose.runtime.MutableState visible;
    /**
     * The two sheets app.auth.SequencedActionWrapper raises after its action, and the flag it reads first. R8 left
     * no name telling which flags they are: sheetState is A, the flag the class reads first, and the primary and
     * secondary sheets the next two, B and C, in order.
     */
    public static final androidx.compose.runtime.MutableState sheetState;
    public static final androidx.compose.runtime.MutableState primaryShown;
    public static final androidx.compose.runtime.MutableState secondaryShown;

    static {
        Boolean hidden = Boolean.FALSE;
        sheetVisibleA = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        sheetVisibleB = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        sheetVisibleC = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        sheetVisibleD = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(hidden, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        visible = sheetVisibleA;
        sheetState = sheetVisibleA;
        primaryShown = sheetVisibleB;
        secondaryShown = sheetVisibleC;
    }
}
