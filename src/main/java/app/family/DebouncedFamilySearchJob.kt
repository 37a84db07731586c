/*
 * Waits 350 ms, then runs FetchFamiliesJob through ApiErrors.executeRequest and stores the
 * returned items in the view model's UI state.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamiliesResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DebouncedFamilySearchJob(
    private val viewModel: LiveViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        delay(350)
        val result = ApiErrors.executeRequest(FetchFamiliesJob(viewModel, query))
        // A failed result or a missing items list replaces the shown items with an empty list.
        viewModel.uiState.update { it.copy(items = (result.getOrNull() as FamiliesResponse?)?.items.orEmpty()) }
    }
}
