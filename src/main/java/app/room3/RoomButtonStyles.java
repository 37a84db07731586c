/*
 * Holds two composable lambdas built once at class load: compactStyle wraps mode 0 of
 * RoomDialogContent, which draws the search hint text, and expandedStyle wraps
 * ButtonSpec.PICK_FROM_FILES.
 */
package app.room3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RoomButtonStyles {
    public static final ComposableLambdaImpl compactStyle;
    public static final ComposableLambdaImpl expandedStyle;

    static {
        RoomDialogContent roomDialogContent = RoomDialogContent.roomSearchSheet;
        compactStyle = new ComposableLambdaImpl(-1949783358, false, roomDialogContent);
        ButtonSpec buttonSpec = ButtonSpec.PICK_FROM_FILES;
        expandedStyle = new ComposableLambdaImpl(182499037, false, buttonSpec);
    }
}
