/*
 * Four states of a game screen, returned by getEntries in the order Loading, Open, Locked, Result.
 */
package app.game.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameState {
    Loading,
    Open,
    Locked,
    Result;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
