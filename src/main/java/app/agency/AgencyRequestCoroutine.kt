/*
 * Loads agency dashboard data for `key` and `label` through the container's `luckyApi`.
 * `ApiErrors.executeRequest` wraps the call and turns it into a `Result`.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors

internal class AgencyRequestCoroutine(
    private val repository: AgencyViewModel,
    private val key: String,
    private val label: String,
) {
    suspend fun run(): Result<Any?> = ApiErrors.executeRequest { repository.container.luckyApi.agencyDashboard(key, label) }
}
