/*
 * Declares seven constants and exposes them through an EnumEntries list built once from values().
 */
package app.room3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GorselCesitleri {
    SALLAN,
    TWERK,
    ZIPLA,
    DON,
    ATIS,
    TITRE,
    YUZ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
