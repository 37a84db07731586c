package app.room

/**
 * An immutable video id with optional title and a timestamp.
 */
data class QueuedVideo(
    val videoId: String,
    val title: String?,
    val timestamp: Long,
)
