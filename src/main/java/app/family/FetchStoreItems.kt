package app.family

/**
 * There is no error handling here; FetchStoreItemsResult wraps this call in executeRequest.
 */
internal suspend inline fun FetchStoreItems(viewModel: FamilyViewModel2) =
    viewModel.app.api.storeItems()
