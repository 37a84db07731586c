/*
 * Unblocks a user on the server and removes them from the state list only on success; a failure
 * leaves the list unchanged.
 */
package app.ui.screen

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update

/** Engeli sunucuda kaldırır; başarıda kullanıcıyı listeden çıkarır. */
suspend fun removeBlockedUser(viewModel: AppViewModel, userId: Long) {
    if (executeRequest { viewModel.unblockUser(userId) }.isSuccess) {
        viewModel.state.update { current -> current?.filter { it.userId != userId } }
    }
}
