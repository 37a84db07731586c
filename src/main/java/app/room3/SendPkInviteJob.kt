/*
 * Sends a PK invite to the owner of the given room through PkInviteContinuation and reports the
 * outcome in uiState.message. ApiErrors.executeRequest yields a Result, and only a non-null
 * PkBattleDto counts as success.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.RoomListItem
import kotlinx.coroutines.flow.update

suspend fun sendPkInviteJob(
    viewModel: RoomViewModel,
    room: RoomListItem,
) {
    val pkInviteContinuation = PkInviteContinuation(viewModel, room, null)
    // On success the invite sets both the message and pkPending.
    val result = ApiErrors.executeRequest<PkBattleDto>(pkInviteContinuation)
    val obj = result.getOrNull()
    val res = obj
    // update may run the lambda more than once if uiState changes concurrently, so the lambda only
    // builds the new copy.
    viewModel.uiState.update { s ->
        if (res != null) {
            s.copy(
                message = "${room.ownerName} PK'ya davet edildi",
                pkPending = res,
            )
        } else {
            // On failure pkPending is left unchanged. Known error codes get specific messages, and
            // any other code falls back to ApiErrors.userMessage.
            s.copy(
                message = run {
                    val e = result.exceptionOrNull()
                    // For example, the code "PK_TARGET_NOT_LIVE" with ownerName "Ada" gives "Ada
                    // şu an yayında değil". A successful result holding null has no exception, so
                    // the code is null and message becomes null.
                    when (e?.let { ApiErrors.errorCode(it) }) {
                        "PK_BUSY" ->
                            "Sen ya da ${room.ownerName} başka bir PK'dasınız"
                        "PK_TARGET_NOT_LIVE" ->
                            "${room.ownerName} şu an yayında değil"
                        "PK_NOT_LIVE" ->
                            "PK için yayında olmalısın"
                        "ROOM_PK_MATCH_OPEN" ->
                            "Odada süren bir PK maçı varken davet gönderilemez"
                        "USER_BLOCKED" ->
                            "Bu yayıncıyla PK yapılamaz"
                        else ->
                            result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
                    }
                },
            )
        }
    }
}
