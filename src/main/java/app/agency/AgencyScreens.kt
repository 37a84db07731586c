package app.agency

import java.time.LocalDate
import java.time.YearMonth

/** The agency screens' shared pieces: the periods the dashboard can show and their date bounds. */
object AgencyScreens {
    /** The agency screen of the "agency" route. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AgencyScreen(state: com.pelvalin.app.AppState, nav: app.nav.AppNavigator) = AgencyScreenContent(state, nav)

    /** Period keys with their labels, in the order the selector shows them. */
    @JvmField
    val periodOptions: List<Pair<String, String>> = listOf("this_month" to "Bu ay", "last_month" to "Geçen ay")

    /** First and last day (ISO dates) of [range] on the device clock; this month runs up to today. */
    @JvmStatic
    fun periodRange(range: String): Pair<String, String> {
        val month = if (range == "last_month") YearMonth.now().minusMonths(1) else YearMonth.now()
        val end = if (range == "last_month") month.atEndOfMonth() else LocalDate.now()
        return month.atDay(1).toString() to end.toString()
    }
}

/** A commission in basis points as the screens show it: 1250 gives "%12,5", 1000 gives "%10". */
fun formatCommission(commissionBp: Int): String =
    "%" + java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols(java.util.Locale.forLanguageTag("tr-TR"))).format(commissionBp / 100.0)
