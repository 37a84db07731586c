package app.room3

import com.pelvalin.app.data.net.RoomVideoDto

/**
 * Pairs a revision number with a video that may be null.
 */
data class RoomVideoUi(
    val rev: Long,
    val video: RoomVideoDto?,
)
