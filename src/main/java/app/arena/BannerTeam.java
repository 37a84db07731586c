/*
 * The two sides of a match, RED and BLUE; getEntries returns both as a list built once from
 * values().
 */
package app.arena;

public enum BannerTeam {

    RED, BLUE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
