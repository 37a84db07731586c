/*
 * Fetches the family whose id the view model holds.
 */
package app.family

class FetchFamilyContinuation(
    private val viewModel: FamilyMessageViewModel,
) {
    suspend fun run() = viewModel.app.api.family(viewModel.familyId)
}
