package app.room3

import com.pelvalin.app.data.net.VideoControlBody

// VideoControlCall: odada video kontrolü.
class VideoControlCall(private val session: RoomViewModel, private val videoId: String) {
    suspend operator fun invoke(): Any? {
        // Asks the room to play this video; the first body field is null.
        return session.appContainer.api.controlVideo(session.roomId, VideoControlBody(null, "play", videoId))
    }
}
