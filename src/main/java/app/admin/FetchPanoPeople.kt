/*
 * Loads the panel user list through AdminPanoMessagesFetcher inside ApiErrors.executeRequest and
 * publishes the outcome into two Compose states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PanoKullaniciDto

internal class FetchPanoPeople(
    private val viewModel: AppState,
    private val listState: MutableState<List<PanoKullaniciDto>?>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { AdminPanoMessagesFetcher(viewModel).invoke() }
        // On failure the list becomes null and the error holds a user message; on success the
        // error is reset to null.
        listState.value = result.getOrNull()?.items
        errorState.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
