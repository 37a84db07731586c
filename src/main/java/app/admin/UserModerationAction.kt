/*
 * Runs one of two user moderations through the view model with the typed text: type 0 clears a
 * social account, and any other type renames the user. The reason is read from its state when
 * invoked, not when built.
 */
package app.admin

import com.pelvalin.app.data.net.AdminUserDetail
import androidx.compose.runtime.MutableState

class UserModerationAction(
    val viewModel: AdminViewModel,
    val userDetail: AdminUserDetail,
    val reasonState: MutableState<String>,
    val type: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (type) {
            0 -> {
                val reason = reasonState.value
                val id = userDetail.id
                viewModel.runAction({ clearSocialsCall(viewModel, id, reason, p1) }, "Sosyal hesap silindi")
            }
            else -> {
                val reason = reasonState.value
                val id = userDetail.id
                viewModel.runAction({ RenameAction(id, viewModel, p1, reason)() }, "İsim değiştirildi")
            }
        }
    }
}
