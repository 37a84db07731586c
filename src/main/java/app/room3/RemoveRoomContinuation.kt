package app.room3

import com.pelvalin.app.data.net.RoomsResponse
import kotlin.coroutines.Continuation

/** Reads the rooms whose hosts the room's host may invite to PK (removeRoomFromListJob); [completion] is unused. */
class RemoveRoomContinuation(
    val viewModel: RoomViewModel,
    completion: Continuation<*>?,
) : suspend () -> RoomsResponse {
    override suspend fun invoke(): RoomsResponse = viewModel.appContainer.api.rooms(null, 50, null)
}
