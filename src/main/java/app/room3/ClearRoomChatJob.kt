package app.room3

/**
 * Not wrapped in ApiErrors.executeRequest here, so any exception reaches the caller.
 */
private suspend fun RoomViewModel.clearRoomChatJob() = appContainer.api.clearRoomChat(roomId)
