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
        // value lifts the device ban (DeviceBanAction, as AdminViewModel.unbanDevice runs it), emptying the reason after.
        when (mode) {
            0 -> {
                // A blank reason is replaced by a fixed default text so freeze requests always
                // carry one.
                val text = reason.value.ifBlank { "Yönetim kararı" }
                viewModel.runAction(
                    { WalletFreezeToggle(true, viewModel, user.id, text) },
                    "Cüzdan donduruldu"
                )
            }
            1 -> {
                val text = reason.value.ifBlank { "Yönetim kararı" }
                viewModel.runAction(
                    { WalletFreezeToggle(false, viewModel, user.id, text) },
                    "Cüzdan çözüldü"
                )
            }
            2 -> {
                // Unlike the wallet actions, a blank reason is passed on unchanged.
                val text = reason.value
                viewModel.runAction(
                    removeAvatar(viewModel, user.id, text),
                    "Profil fotoğrafı kaldırıldı"
                )
            }
            else -> {
                val callback = StateUpdateCallback(4, reason)
                // Ignore the request while another action is still running
                if (!viewModel.uiState.value.busy) {
                    // Set before launching so a repeat tap within the same frame already sees the
                    // action as in progress.
                    viewModel.uiState.update { it.copy(message = null, busy = true) }
                    viewModel.viewModelScope.launch {
                        DeviceBanAction(user.id, { callback() }, viewModel)(this)
                    }
                }
            }
        }
    }
}
