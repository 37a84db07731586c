/*
 * Fetches messages for the view model's familyId, passing sinceId to familyMessages as its second
 * argument.
 */
package app.family

class FamilyMessagesByIdFetcher(
    private val viewModel: FamilyMessageViewModel,
    private val sinceId: Long,
) {
    suspend operator fun invoke() = viewModel.app.api.familyMessages(
        viewModel.familyId,
        sinceId,
    )
}
