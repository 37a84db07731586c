package app.family

import com.pelvalin.app.data.net.ApiErrors

/**
 * Returns a Result instead of throwing, so callers branch on success.
 */
private suspend inline fun FetchStoreItemsResult(viewModel: FamilyViewModel2) =
    ApiErrors.executeRequest { FetchStoreItems(viewModel) }
