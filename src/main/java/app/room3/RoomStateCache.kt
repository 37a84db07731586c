package app.room3

/** The last video-seek chat line: its id, who seeked and when (elapsed ms), so a quick follow-up seek replaces it. */
data class RoomStateCache(val messageId: Long, val userId: Long, val atMs: Long)
