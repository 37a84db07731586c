/*
 * Loads agency hosts; "last_month" sends the prior month as yyyy-MM, any other period null.
 */
package app.agency

internal suspend fun AgencyHostsMonthly(viewModel: AgencyViewModel, period: String) =
    viewModel.application.api.agencyHosts(
        when (period) {
            "last_month" -> java.time.YearMonth.now().minusMonths(1).toString()
            else -> null
        },
        null,
    )
