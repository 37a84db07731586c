/*
 * Loading by agency id simply delegates to loadHosts and returns its result.
 */
package app.agency

internal suspend fun AgencyViewModel.load(agencyId: String) =
        loadHosts(agencyId)
