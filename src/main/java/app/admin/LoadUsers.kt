/*
 * Runs the admin user search for a filter and folds the outcome into the view model's uiState in
 * one update, ending loading and setting users and message together.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.AdminUsersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadUsers(
    private val repository: AdminViewModel,
    private val filter: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(SearchAdminUsersCoroutine(repository, filter))
        repository.uiState.update {
            it.copy(
                loading = false,
                users = (result.getOrNull() as AdminUsersResponse?)?.items ?: emptyList(),
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage)
                    ?: if ((result.getOrNull() as AdminUsersResponse?)?.items.isNullOrEmpty())
                        "Kullanıcı bulunamadı" else null,
            )
        }
    }
}
