/*
 * Scales the chosen image through media.decodeScaled and stores the value it returns as the room's
 * coverUrl via UpdateRoomSettingsRequest. Every outcome writes a message into uiState and clears
 * savingSettings. On success it also replaces room with the detail the server returns.
 */
package app.room3

import android.net.Uri
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class UploadRoomCover(private val room: RoomViewModel, private val coverUri: Uri) {
    suspend operator fun invoke() {
        val decodeScaled = room.appContainer.media.decodeScaled(coverUri, "room_cover", 720, 86)
        val upload = decodeScaled.getOrNull()
        // Scaling produced no value, so the method reports this and returns without any network
        // call.
        if (upload == null) {
            while (true) {
                val current = room.uiState
                val s = current.value
                val updated = s.copy(message = "Kapak yüklenemedi", savingSettings = false)
                if (current.compareAndSet(
                        s.also {
                        },
                        updated
                    )
                ) break
            }
            return
        }
        // The value decodeScaled returns is sent as the cover URL as it stands.
        val url = upload
        val res = executeRequest(
            UpdateRoomSettingsRequest(
                room,
                JsonObject(mapOf("coverUrl" to JsonPrimitive(url)))
            )
        )
        val detail = res.getOrNull()
        // Same compare-and-set retry as above, so a concurrent uiState change is not overwritten.
        while (true) {
            val current = room.uiState
            val s = current.value
            var updated: RoomUiState
            if (detail != null) {
                updated = s.copy(room = detail, message = "Oda kapağı güncellendi", savingSettings = false)
            } else {
                // On failure room keeps its old detail, and the message comes from the exception
                // in res.
                updated = s.copy(message = res.exceptionOrNull()?.userMessage(), savingSettings = false)
            }
            if (current.compareAndSet(
                    s.also {
                    },
                    updated
                )
            ) break
        }
    }
}
