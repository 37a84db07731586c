package app.social2

/**
 * Altın miktarını USD ve TL karşılığına çeviren kurlar.
 */
data class FiatRates(
    /** Bir altın biriminin USD karşılığı. Yoksa null. */
    val usdPerGold: Double?,
    /** USD → TRY kuru. Yoksa null (yalnız USD gösterilir). */
    val usdTry: Double?,
) {
    /** Altın miktarını "$4,67 · 233,50 TL" olarak biçimlendir. Kur yoksa eksik ölçek atlanır. */
    fun formatPrice(gold: Long): String {
        val usd = toUsd(gold)
        // An empty part is filtered out below, so a missing rate leaves no stray separator.
        val usdStr = if (usd != null) "$" + String.format(TURKISH_LOCALE, "%,.2f", usd) else ""
        return listOf(usdStr, formatTry(gold))
            .filter { it.isNotEmpty() }
            .joinToString(" \u00b7 ") // " · "
    }

    /** Altın miktarının TL karşılığı ("233,50 TL"). Kur yoksa "". */
    fun formatTry(gold: Long): String {
        val base = toUsd(gold) ?: return ""
        // A zero or negative TRY rate gives "", leaving only USD; for example, 4.6667 USD × 49.99
        // ≈ 233,29 TL.
        val rate = usdTry?.takeIf { it > 0 } ?: return ""
        return String.format(TURKISH_LOCALE, "%,.2f", base * rate) + " TL"
    }

    /** Altın miktarının USD karşılığı; kur yoksa ya da sıfırdan büyük değilse null. */
    fun toUsd(gold: Long): Double? {
        // A missing, zero or negative rate yields null. With default rates, 140000 gold ×
        // 3.3333e-05 ≈ 4.67 USD.
        val perGram = usdPerGold?.takeIf { it > 0 } ?: return null
        return gold.toDouble() * perGram
    }

    companion object {
        /** Varsayılan kurlar. */
        val DEFAULT_RATES: FiatRates = FiatRates(usdPerGold = 3.3333333333333335e-05, usdTry = 49.99)

        /** The rates amounts are shown in (the gift history's lira): the defaults, as nothing loads others. */
        val current: FiatRates get() = DEFAULT_RATES

        // Türkçe biçim (1.234,56).
        private val TURKISH_LOCALE = java.util.Locale.forLanguageTag("tr-TR")
    }
}
