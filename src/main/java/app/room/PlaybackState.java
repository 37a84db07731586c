/*
 * Seven constants whose declaration order fixes their ordinals, from 0 for BILINMIYOR to 6 for
 * HAZIR; getEntries returns one cached list.
 */
package app.room;

public enum PlaybackState {
    BILINMIYOR,
    BASLAMADI,
    OYNUYOR,
    DURDU,
    TAMPON,
    BITTI,
    HAZIR;

    private static final kotlin.enums.EnumEntries<PlaybackState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PlaybackState> getEntries() {
        return entries;
    }
}
