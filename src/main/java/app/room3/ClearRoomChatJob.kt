/*
 * Suspend function object whose invocation asks the API to clear the current room's chat.
 */
package app.room3

import kotlin.coroutines.Continuation

class ClearRoomChatJob(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend () -> Any {
    override suspend fun invoke(): Any = viewModel.appContainer.api.clearRoomChat(viewModel.roomId)
}
