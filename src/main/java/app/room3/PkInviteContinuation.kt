package app.room3

import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkInviteBody
import com.pelvalin.app.data.net.RoomListItem
import kotlin.coroutines.Continuation

/** Sends the room host's PK invite to the owner of [room] (sendPkInviteJob); [completion] is unused. */
class PkInviteContinuation(
    val viewModel: RoomViewModel,
    val room: RoomListItem,
    completion: Continuation<*>?,
) : suspend () -> PkBattleDto {
    override suspend fun invoke(): PkBattleDto = viewModel.appContainer.api.invitePk(PkInviteBody(room.ownerUserId))
}
