/*
 * Defines three message kinds. getEntries returns one list, built once from values() when the
 * class loads.
 */
package app.room3;

import kotlin.enums.EnumEntries;

public enum MessageKind {
    Chat,
    Gift,
    System;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
