/*
 * Loads hosts through the view model's loadHosts, passing agencyKey unchanged.
 */
package app.agency

internal suspend fun fetchAgencyJob(viewModel: AgencyViewModel, agencyKey: String) = viewModel.loadHosts(agencyKey)
