package app.social2

/** Okey ödül bölümleri. */
internal object RewardTiers {
    /** Bölüm tablosu: çırak, usta ve kral. */
    val TIERS: List<OkeyBolum> = listOf(
        OkeyBolum("cirak", "Çırak", "🔰", listOf(100, 250, 500, 1000)),
        OkeyBolum("usta", "Usta", "⭐", listOf(1000, 2500, 5000)),
        OkeyBolum("kral", "Krallar", "👑", listOf(5000, 10000, 25000)),
    )

    /** Koda göre bölüm; bulunamazsa null. */
    fun findTier(code: String?): OkeyBolum? = TIERS.find { it.kod == code }
}
