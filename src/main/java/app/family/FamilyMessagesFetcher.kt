/*
 * Fetches family messages with null as the second argument, where FamilyMessagesByIdFetcher passes
 * a sinceId.
 */
package app.family

class FamilyMessagesFetcher(private val viewModel: FamilyMessageViewModel) {
    suspend operator fun invoke() = viewModel.app.api.familyMessages(viewModel.familyId, null)
}
