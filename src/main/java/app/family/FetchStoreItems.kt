/*
 * Fetches the store's item list through the view model's app API.
 */
package app.family

internal suspend inline fun FetchStoreItems(viewModel: FamilyViewModel) =
    viewModel.app.api.storeItems()
