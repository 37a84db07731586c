package app.room3

/** Request that clears the room's video through the lucky API. */
internal fun RoomViewModel.clearRoomVideo() = suspend { appContainer.api.clearVideo(roomId) }
