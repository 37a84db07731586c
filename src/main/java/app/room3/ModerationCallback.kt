package app.room3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ModeratorPowers
import kotlinx.coroutines.launch

// mode 0: moderator powers update; any other mode: user penalty with a reason.
private class ModerationCallback(
    private val viewModel: RoomViewModel,
    private val loadingState: MutableState<ModerationPrompt?>,
    private val mode: Int,
) : (Long, String, Any?, Any?) -> Unit {
    /**
     * The casts below throw if the arguments don't match the mode the callback was built with.
     */
    override fun invoke(userId: Long, name: String, option: Any?, detail: Any?) {
        when (mode) {
            0 -> {
                val isBan = option as Boolean
                val powers = detail as ModeratorPowers
                loadingState.value = null
                viewModel.viewModelScope.launch(
                    block = RoomModeratorUpdate(viewModel, isBan, userId, powers, name),
                )
            }
            else -> {
                val duration = option as Int?
                val reason = detail as String
                loadingState.value = null
                // The prompt is cleared either way, but the penalty is only launched while the
                // state still allows moderating.
                if (viewModel.uiState.value.canModerate) {
                    viewModel.viewModelScope.launch(
                        block = RoomUserPenalty(duration, viewModel, userId, reason, name),
                    )
                }
            }
        }
    }
}
