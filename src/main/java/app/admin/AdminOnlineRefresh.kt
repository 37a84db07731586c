/*
 * Loads the online admin list through executeRequest and writes it into the view model's UI state,
 * turning loading off and setting any error message.
 */
package app.admin

import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.update

internal class AdminOnlineRefresh(
    private val viewModel: AdminViewModel,
) {
    suspend fun refresh() {
        val result = executeRequest { LoadOnlineAdmins(
            viewModel = viewModel,
        )() }
        val response = result.getOrNull()
        val error = result.exceptionOrNull()
        // On failure the list becomes empty.
        viewModel.uiState.update { state ->
            state.copy(loading = false, online = response?.items.orEmpty(), message = error?.userMessage())
        }
    }
}
