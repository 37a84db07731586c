package app.room;

public enum PlaybackState {
    BILINMIYOR,
    BASLAMADI,
    OYNUYOR,
    DURDU,
    TAMPON,
    BITTI,
    HAZIR;

    /**
     * Built once from values() when the enum is first loaded.
     */
    private static final Z6.a entries = Q7.d_2.t(values());

    public static Z6.a getEntries() {
        return entries;
    }
}
