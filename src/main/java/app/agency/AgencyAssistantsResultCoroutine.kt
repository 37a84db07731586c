/*
 * Fetches an agency's assistants, run through ApiErrors.executeRequest, whose result is returned
 * to the caller.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors

internal suspend fun AgencyViewModel.agencyAssistantsResult(agencyId: Long) =
        ApiErrors.executeRequest {
            container.luckyApi.agencyAssistants(agencyId)
        }
