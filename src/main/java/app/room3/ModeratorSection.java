/*
 * Four sections, declared in the order Pk, Moderators, Bans, YetkiliYasakli. getEntries returns
 * them as a cached list in that order.
 */
package app.room3;

import kotlin.enums.EnumEntries;

public enum ModeratorSection {
    Pk,
    Moderators,
    Bans,
    YetkiliYasakli;

    private static final /* synthetic */ EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ModeratorSection> getEntries() {
        return $ENTRIES;
    }
}
