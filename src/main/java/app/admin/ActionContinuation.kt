/*
 * Reloads one user's detail through the admin view model.
 */
package app.admin

class ActionContinuation(private val viewModel: AdminViewModel, private val userId: Long) {
    suspend operator fun invoke() {
        viewModel.loadUserDetail(userId)
    }
}
