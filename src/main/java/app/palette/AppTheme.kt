/*
 * Lists the colour themes with a stored string code each. Every entry resolves its colours through
 * ColorSchemes.getScheme, and the companion exposes all entries as the selectable list along with
 * the current palette's Compose colours.
 */
package app.palette

/** The selectable colour themes, in the order of ColorSchemes.getScheme. */
enum class AppTheme(val code: String) {
    LUCKY("lucky"),
    GUL_MORU("gul_moru"),
    GUN_BATIMI("gun_batimi"),
    GECE_MORU("gece_moru"),
    SEFTALI("seftali"),
    MERCAN("mercan"),
    OKYANUS("okyanus"),
    ATES("ates"),
    NEON("neon"),
    ACIK_PEMBE("acik_pembe"),
    PASTEL_SARI("pastel_sari"),
    KREM("krem"),
    BEJ("bej"),
    ACIK_MOR("acik_mor"),
    FORMULA("formula"),
    KRAFT("kraft"),
    KROM("krom"),
    SEFFAF_KIRMIZI("seffaf_kirmizi"),
    SU_MAVISI("su_mavisi"),
    YAVRUAGZI("yavruagzi"),
    FILDISI("fildisi"),
    ACIK_YESIL("acik_yesil"),
    BUZ_YESILI("buz_yesili"),
    GRAY("gray"),
    TARZ("tarz");

    /**
     * Looks the scheme up on each call; nothing is cached here.
     */
    fun palette(): Palette = ColorSchemes.getScheme(this)

    companion object {
        // Holds every entry in declaration order, so a new entry becomes selectable too.
        val secilebilirler: List<AppTheme> = entries

        /** The current theme's colours, as the screens read them. */
        fun colors(): PaletteColors = PaletteTheme.palette
    }
}
