/*
 * Turns one click into one admin action on a user, choosing the branch by kind each time it is
 * invoked. inputState always supplies the typed text, while extraState must hold a String for kind
 * 0 and an Int or null for every other kind. Kind 0 writes to the view model's uiState and
 * launches work in its scope, while the sanction kinds hand everything to applySanction with a
 * fixed action name.
 */
package app.admin

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.AdminUserDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// kind 0 submits the entered amount; the other kinds apply a sanction with a reason and duration.
class AdminActionRunner2(
    val viewModel: AdminViewModel,
    val user: AdminUserDetail,
    val inputState: MutableState<String>,
    val extraState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val state = extraState
        val input = inputState
        val userDetail = user
        when (kind) {
            0 -> {
                // Empty or non-numeric input becomes 0, which takes the error branch below; for
                // example "abc" gives 0 and "-5" gives -5, and both are rejected.
                val parsed = input.value.toLongOrNull()
                val amount: Long = parsed ?: 0L
                // The cast runs before the amount is checked, so a non-String extraState throws
                // even for an invalid amount.
                val reason = state.value as String
                val stateFlow: MutableStateFlow<AdminState> = viewModel.uiState
                if (amount <= 0L) {
                    // The loop retries until compareAndSet wins, so a concurrent uiState update is
                    // kept and only message changes.
                    while (true) {
                        val cur = stateFlow.value
                        if (stateFlow.compareAndSet(cur, cur.copy(message = "Ge\u00e7erli bir miktar gir"))) break
                    }
                } else {
                    while (true) {
                        val cur = stateFlow.value
                        if (stateFlow.compareAndSet(cur, cur.copy(busy = true))) break
                    }
                    // busy is set before the launch, and nothing in this method clears it again.
                    viewModel.viewModelScope.launch { sendDiamondsAction(viewModel, userDetail.id, amount, reason) }
                }
                // The input is cleared on both branches, including when the amount is rejected.
                input.value = ""
            }
            1 -> {
                val reason = input.value
                // A null duration is passed through unchanged, and a non-Int value throws here.
                val duration = state.value as Int?
                viewModel.applySanction(userDetail.id, "mute", reason, duration)
            }
            2 -> {
                val reason = input.value
                val duration = state.value as Int?
                viewModel.applySanction(userDetail.id, "shadow_ban", reason, duration)
            }
            3 -> {
                val reason = input.value
                val duration = state.value as Int?
                viewModel.applySanction(userDetail.id, "withdraw_block", reason, duration)
            }
            else -> {
                // Any kind outside 0 to 3, including negative values, is applied as a ban.
                val reason = input.value
                val duration = state.value as Int?
                viewModel.applySanction(userDetail.id, "ban", reason, duration)
            }
        }
    }
}
