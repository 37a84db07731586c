/*
 * Searches agency hosts for q, passing null as the first argument.
 */
package app.agency

internal suspend fun AgencyHostsFetch(viewModel: AgencyViewModel, q: String) =
    viewModel.application.api.agencyHosts(null, q)
