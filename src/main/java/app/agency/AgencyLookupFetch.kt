/*
 * Looks up one agency by ID through the application's API client.
 */
package app.agency

internal suspend fun AgencyLookupFetch(viewModel: AgencyViewModel, agencyId: String) =
    viewModel.application.api.lookupAgency(agencyId)
