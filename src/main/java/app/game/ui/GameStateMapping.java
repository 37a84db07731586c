/*
 * Builds a table once, at class load, from each GameState ordinal to a switch case number: Open 1,
 * Locked 2, Result 3, Loading 4. A constant missing at run time is skipped, and its slot stays 0.
 */
package app.game.ui;

public abstract class GameStateMapping {
    public static final int[] $SwitchMap$game$GameState;

    static {
        int[] iArr = new int[GameState.values().length];
        try {
            iArr[GameState.Open.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GameState.Locked.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GameState.Result.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[GameState.Loading.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$game$GameState = iArr;
    }
}
