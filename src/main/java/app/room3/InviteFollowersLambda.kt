/*
 * Runs the invite request through ApiErrors.executeRequest, turns the sent count or the error code
 * into a message, and stores that message in the view model's uiState.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sends room invites to followers and shows the outcome as a message.
 */
internal class InviteFollowersLambda(
    private val inviteType: String,
    private val owner: RoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { InviteFollowersAction(owner, inviteType)() }
        val sent = result.getOrNull()?.sent
        // Any inviteType other than "following" or "all" gets the follower noun.
        val noun = if (inviteType == "following") "takip ettiğine" else if (inviteType == "all") "kişiye" else "takipçiye"
        // A null sent means the request failed or returned no count, while a sent count of zero
        // gets the nobody-to-invite text.
        val message = if (sent != null && sent > 0) {
            "$sent $noun davet gönderildi"
        } else if (sent != null) {
            "Davet gönderilecek kimse yok"
        } else {
            // Hata da mesaj üretir.
            val err = result.exceptionOrNull()
            // For a cooldown error, the server's own message is used unless it is null or blank.
            if (err?.let { ApiErrors.errorCode(it) } == "INVITE_COOLDOWN") {
                err.let { ApiErrors.userMessage(it) }?.takeIf { it.isNotBlank() }
                    ?: "Takipçilere saatte bir davet gönderebilirsin"
            } else if (err?.let { ApiErrors.errorCode(it) } == "ROOM_NOT_LIVE") {
                "Davet yalnızca yayın açıkken gönderilir"
            } else {
                // Other errors show the server message, which can be null.
                err?.let { ApiErrors.userMessage(it) }
            }
        }
        // The message is written even when null, so it replaces any earlier message.
        owner.uiState.update { it.copy(message = message) }
    }
}
