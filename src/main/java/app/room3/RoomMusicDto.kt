package app.room3

/** One track of the room's music library; the player and the queue find tracks by [trackId]. */
data class RoomMusicDto(val trackId: String)
