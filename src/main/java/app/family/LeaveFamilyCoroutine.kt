/*
 * Issues the leaveFamily API call through the view model's app.
 */
package app.family

class LeaveFamilyCoroutine(
    private val viewModel: FamilyMessageViewModel,
) {
    suspend operator fun invoke() = viewModel.app.api.leaveFamily()
}
