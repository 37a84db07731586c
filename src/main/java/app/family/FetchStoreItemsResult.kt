/*
 * Fetches the store items, with ApiErrors.executeRequest wrapping the call into a result.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors

internal suspend inline fun FetchStoreItemsResult(viewModel: FamilyViewModel) =
    ApiErrors.executeRequest { FetchStoreItems(viewModel) }
