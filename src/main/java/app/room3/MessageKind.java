package app.room3;

import app.frame.store.HistoryItemRow;
import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes ordinals and entry order, so reordering changes both.
 */
public enum MessageKind {
    Chat,
    Gift,
    System;

    private static final EnumEntries $ENTRIES = HistoryItemRow.toEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
