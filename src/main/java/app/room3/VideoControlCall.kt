package app.room3

import com.pelvalin.app.data.net.VideoControlBody

// VideoControlCall: odada video kontrolü.
class VideoControlCall(private val session: RoomViewModel, private val videoId: String) {
    suspend operator fun invoke(): Any? {
        // Asks the room to play this video.
        return session.appContainer.api.controlVideo(session.roomId, VideoControlBody("play", null, videoId))
    }
}
