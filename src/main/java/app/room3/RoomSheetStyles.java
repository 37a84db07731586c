/*
 * Builds two composable lambdas once at class load, wrapping ButtonSpec.HIT_LEFT as compactStyle
 * and ButtonSpec.HIT_RIGHT as expandedStyle; the false argument leaves both untracked.
 */
package app.room3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RoomSheetStyles {
    public static final ComposableLambdaImpl compactStyle;
    public static final ComposableLambdaImpl expandedStyle;

    static {
        ButtonSpec compactSheet = ButtonSpec.HIT_LEFT;
        compactStyle = new ComposableLambdaImpl(839906242, false, compactSheet);
        ButtonSpec expandedSheet = ButtonSpec.HIT_RIGHT;
        expandedStyle = new ComposableLambdaImpl(-1077072021, false, expandedSheet);
    }
}
