/*
 * Grants a user platform moderator powers and reports the outcome in the admin UI state. On
 * success it also clears the moderator search and reloads badges.
 */
package app.admin

import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PlatformModeratorPowers
import kotlinx.coroutines.flow.update

internal class ModeratorUpdateAction(
    private val repository: AdminViewModel,
    private val user: AdminUser,
    private val powers: PlatformModeratorPowers,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { grantRoleAction(repository, user, powers) }
        val state = repository.uiState
        val success = result.isSuccess
        // On success the message names the user; on failure it comes from ApiErrors.userMessage,
        // or is null if there is no exception.
        val message = if (success) "${user.displayName} moderatör yapıldı" else result.exceptionOrNull()?.let (ApiErrors::userMessage)
        // The loading flag is cleared whatever the outcome.
        state.update { current -> current.copy(loading = false, message = message) }
        if (!success) return
        // This step runs only after success. loadBadges starts after the search query and
        // candidate list are cleared.
        state.update { current -> current.copy(modQuery = "", modCandidates = emptyList()) }
        repository.loadBadges()
    }
}
