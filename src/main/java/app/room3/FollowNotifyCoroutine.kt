/*
 * Toggles the room's follow state through the API and folds the answer into the UI state. When
 * following is turned on and isSilent is false, it also posts a chat notice once and shares the
 * room with followers.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.followNotify(isSilent: Boolean) {
    // Passes roomFollowing as it stands before the update below.
    val result = ApiErrors.executeRequest { toggleRoomFollowJob(uiState.value.roomFollowing) }
    val payload = result.getOrNull()
    uiState.update { current ->
        if (payload != null) {
            current.copy(
                roomFollowing = payload.following,
                roomFollowers = payload.followerCount,
                message = if (!isSilent && payload.following) "Odayı takibe aldın \u2764\ufe0f" else current.message
            )
        } else {
            // On failure the message becomes the error's user text.
            current.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
    }
    // Takip edilince sohbete bir kez bildirim mesajı gönderilir; hata yutulur.
    if (!isSilent && payload?.following == true && !hostNudgeSent &&
        !uiState.value.isInvisible) {
        // The flag is set before sending, so a failed send is not retried.
        hostNudgeSent = true
        runCatching { appContainer.chatRepository.sendChat(roomId, "oday\u0131 takip etti \u2764\ufe0f", null) }
    }
    // Takip edilince takipçilere oda daveti gönderilir.
    if (!isSilent && payload?.following == true && !uiState.value.isHost) {
        val sent = ApiErrors.executeRequest { appContainer.api.shareRoomToFollowers(roomId) }
        if (sent.isSuccess) uiState.update {
            it.copy(message = "📣 Takipçilerine oda daveti gönderildi")
        }
    }
}
