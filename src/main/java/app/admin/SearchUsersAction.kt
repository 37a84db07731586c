/*
 * Runs a user search and writes the results, the cleared searching flag and a message into the
 * repository's search state.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class SearchUsersAction(
    val viewModel: AdminRepository,
    val query: String
) {

    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { AdminSearchUsersJob(viewModel, query) }
        val users = result.getOrNull()?.items ?: emptyList()
        // A failure yields an empty list plus the error text. An empty success gets the no-results
        // notice, and otherwise the message is null.
        viewModel.searchState.update { s ->
            s.copy(
                results = users,
                searching = false,
                message = result.exceptionOrNull()?.let { ApiErrors.errorMessage(it) }
                    ?: if (users.isEmpty()) "Bu aramayla kullan\u0131c\u0131 bulunamad\u0131." else null
            )
        }
    }
}
