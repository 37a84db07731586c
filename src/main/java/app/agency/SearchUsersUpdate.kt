package app.agency

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** The agency's user search (app.admin.ActionReference kind 21): the users found for [q] become the search results; a failure keeps them and is shown. */
class SearchUsersUpdate(private val vm: AgencyViewModel, private val q: String) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { vm.container.api.searchUsers(q, 20) }
        vm.uiState.update { it.copy(searchResults = result.getOrNull()?.items ?: it.searchResults, status = result.exceptionOrNull()?.let(ApiErrors::userMessage) ?: it.status) }
    }
}
