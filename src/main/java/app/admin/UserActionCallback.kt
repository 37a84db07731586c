package app.admin

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.AdminUserDetail
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserActionCallback(
    private val viewModel: AdminViewModel,
    private val user: AdminUserDetail,
    private val reason: MutableState<String>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        // Mode 0 freezes the wallet, 1 unfreezes it, 2 removes the profile photo, and any other
        // value runs the pending action.
        when (mode) {
            0 -> {
                // A blank reason is replaced by a fixed default text so freeze requests always
                // carry one.
                val text = reason.value.ifBlank { "Yönetim kararı" }
                viewModel.runAction(
                    WalletFreezeContinuation(true, viewModel, user.id, text)::invoke,
                    "Cüzdan donduruldu"
                )
            }
            1 -> {
                val text = reason.value.ifBlank { "Yönetim kararı" }
                viewModel.runAction(
                    WalletFreezeContinuation(false, viewModel, user.id, text)::invoke,
                    "Cüzdan çözüldü"
                )
            }
            2 -> {
                // Unlike the wallet actions, a blank reason is passed on unchanged.
                val text = reason.value
                viewModel.runAction(
                    ProfilePhotoRemoveContinuation(viewModel, user.id, text)::invoke,
                    "Profil fotoğrafı kaldırıldı"
                )
            }
            else -> {
                val callback = StateUpdateCallback(4, reason)
                // Ignore the request while another action is still running
                if (!viewModel.uiState.value.actionInProgress) {
                    // Set before launching so a repeat tap within the same frame already sees the
                    // action as in progress.
                    viewModel.uiState.update { it.copy(message = null, busy = true) }
                    viewModel.viewModelScope.launch {
                        PendingActionContinuation(user.id, callback, viewModel)()
                    }
                }
            }
        }
    }
}
