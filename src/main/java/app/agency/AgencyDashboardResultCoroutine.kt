/*
 * Fetches the agency dashboard for a range and date string, run through ApiErrors.executeRequest
 * and returned as is.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors

internal suspend fun AgencyViewModel.agencyDashboardResult(range: String, date: String) =
        ApiErrors.executeRequest {
            container.luckyApi.agencyDashboard(range, date)
        }
