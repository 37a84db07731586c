/*
 * Carries one agency with its totals; absent from/to fields decode as empty strings.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AgencyDashboardDto(
    val agency: AgencyDto,
    val from: String = "", val to: String = "",
    val totals: AgencyTotals = AgencyTotals()
)
