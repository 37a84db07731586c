/*
 * Sends a seek control with the position in milliseconds and the playback speed for the room's
 * video, returning the API response.
 */
package app.room3

import com.pelvalin.app.data.net.VideoControlBody

private suspend fun RoomViewModel.seekVideoJob(positionMillis: Long, playbackSpeed: String): Any? {
        val control = VideoControlBody(
            action = "seek",
            positionMs = positionMillis,
            rate = playbackSpeed,
        )
        return appContainer.api.controlVideo(roomId, control)
    }
