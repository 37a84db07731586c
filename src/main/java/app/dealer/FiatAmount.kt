package app.dealer

import java.util.Locale

/** A money amount as the server sends it ("1234.5") with its currency: "1.234,50 USD". Text that is no number shows as sent. */
fun formatAmount(amount: String, currency: String): String =
    (amount.toBigDecimalOrNull()?.let { String.format(Locale("tr", "TR"), "%,.2f", it) } ?: amount) + " " + currency

/** Withdrawal days (ISO numbers, 1 = Monday) as Turkish day names: [1, 4] gives "Pazartesi, Perşembe". */
fun formatDays(days: List<Int>): String =
    days.filter { it in 1..7 }.joinToString(", ") { java.time.DayOfWeek.of(it).getDisplayName(java.time.format.TextStyle.FULL, Locale("tr", "TR")) }

/** An ISO date ("2026-12-16", or the date part of a timestamp) as "16.12.2026"; null stays null, other text shows as sent. */
fun formatDate(date: String?): String? {
    date ?: return null
    return runCatching { java.time.LocalDate.parse(date.take(10)).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) }.getOrDefault(date)
}

/** A stats period ("2026-12") as the screens title it: "Aralık 2026"; other text shows as sent. */
fun periodLabel(period: String): String = runCatching {
    val month = java.time.YearMonth.parse(period)
    month.month.getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, Locale("tr", "TR")) + " " + month.year
}.getOrDefault(period)

/** Seconds on air as the stats show them ("2 sa 5 dk"), through the app's own duration format. */
fun formatDuration(seconds: Long): String = com.pelvalin.app.data.net.formatDuration(seconds.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
