/*
 * Sends a trimmed rename for a user, then reloads that user's detail.
 */
package app.admin

import com.pelvalin.app.data.net.AdminRenameBody

class RenameAction(
    val userId: Long,
    val viewModel: AdminViewModel,
    val name: String,
    val reason: String
) {
    suspend operator fun invoke() {
        val body =
            AdminRenameBody(
                reason = reason.trim(),
                displayName = name.trim().takeIf { it.length >= 3 }?.take(200) ?: "Uygunsuz ad"
            )
        viewModel.appContainer.api.adminRename(userId, body)
        viewModel.loadUserDetail(userId)
    }
}
