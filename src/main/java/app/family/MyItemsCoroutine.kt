/*
 * Calls the myItems API through the view model's app and returns its result.
 */
package app.family

class MyItemsCoroutine(
    private val viewModel: FamilyViewModel,
) {
    suspend operator fun invoke() = viewModel.app.api.myItems()
}
