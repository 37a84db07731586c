package app.room3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.RoomBanBody
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// mode 0: moderator powers update; any other mode: user penalty with a reason.
internal class ModerationCallback(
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

/** The moderation prompt open over [target], its ban's [minutes] picked (ModerationCallback clears it once a reason is chosen). */
internal class ModerationPrompt(val target: RoomTarget, val minutes: Int?)

/** Grants or takes back [userId]'s moderator [powers] (ModeratorToggle), then reads the moderators back; a refusal is the room's message. */
internal class RoomModeratorUpdate(
    private val viewModel: RoomViewModel, private val grant: Boolean, private val userId: Long,
    private val powers: ModeratorPowers, private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest(ModeratorToggle(grant, viewModel, userId, powers))
            .onSuccess { viewModel.fetchModeratorsJob() }
            .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
    }
}

/**
 * [userId]'s penalty with [reason]. Platform staff with the ban power ([RoomUiState.officialBan]) ban [name] from the app for
 * [duration] days (the first commit's sanctionStatusJob, whose arguments these are; its toast tells the outcome); a room's
 * moderator puts [userId] out of the room for [duration] minutes, then the bans are read back. Null is for good.
 */
internal class RoomUserPenalty(
    private val duration: Int?, private val viewModel: RoomViewModel, private val userId: Long,
    private val reason: String, private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.uiState.value.officialBan) return viewModel.sanctionStatusJob(duration, name, userId, reason)
        val expiresAt = duration?.let { Instant.now().plusSeconds(it * 60L).toString() }
        ApiErrors.executeRequest { viewModel.appContainer.api.banFromRoom(viewModel.roomId, RoomBanBody(userId, reason, expiresAt)) }
            .onSuccess { roomBansLoader(viewModel) }
            .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
    }
}
