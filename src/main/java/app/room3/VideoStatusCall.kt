package app.room3

import com.pelvalin.app.data.net.VideoControlBody

/**
 * The action is always "ended"; only status varies.
 */
internal suspend fun videoStatusCall(
    room: RoomViewModel,
    status: String,
) = room.appContainer.api.controlVideo(
    room.roomId, VideoControlBody("ended", null, status),
)
