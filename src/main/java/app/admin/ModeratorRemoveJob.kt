/*
 * Revokes one user's moderator role on the server and then updates the admin state to match.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ModeratorDto
import kotlinx.coroutines.flow.update

internal class ModeratorRemoveJob(private val viewModel: AdminViewModel, private val moderator: ModeratorDto) {
    suspend fun run() {
        val result = ApiErrors.guard { viewModel.appContainer.api.adminRevokeRole(moderator.userId, "moderator") }
        // busy is reset in both branches, so the busy flag is cleared whether the revoke
        // succeeds or fails.
        viewModel.uiState.update { current ->
            if (result.isSuccess) {
                current.copy(
                    moderators = current.moderators.filterNot { it.userId == moderator.userId },
                    busy = false,
                    message = "${moderator.displayName} moderatörlükten alındı",
                )
            } else {
                // On failure the moderator list is left as it was and the message is built from
                // the error.
                current.copy(
                    busy = false,
                    message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
                )
            }
        }
    }
}
