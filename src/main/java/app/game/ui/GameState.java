package app.game.ui;

import enums.EnumEntries;
import app.frame.store.HistoryItemRow;

public enum GameState {
    Loading,
    Open,
    Locked,
    Result;

    /**
     * Reordering constants changes their ordinals, which GameStateMapping indexes by.
     */
    private static final EnumEntries $ENTRIES = HistoryItemRow.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
