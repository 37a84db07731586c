package app.room

/**
 * An immutable video id with optional title and a timestamp at.
 */
data class SonVideo(
    val videoId: String,
    val title: String?,
    val at: Long,
)
