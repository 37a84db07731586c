/*
 * Copies an audio file chosen by the user into app storage under the room's folder and appends it
 * to that room's track list in preferences. The room's list is always returned: unchanged when the
 * limit is reached or the copy fails, and extended by the new track on success.
 */
package com.pelvalin.app

import android.net.Uri
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.UUID

/** The form the room's music list calls. */
object RoomTrackImporter {
    fun importTrack(container: AppState, roomId: Long, name: String, uri: Uri): List<AppContainer.RoomTrack> =
        importRoomTrack(container, roomId, name, uri)
}

private val allowedExtensions = listOf("mp3", "m4a", "aac", "wav", "ogg", "oga", "flac", "opus", "amr", "3gp", "mp4")

fun importRoomTrack(
    container: AppState,
    roomId: Long,
    name: String,
    uri: Uri,
): List<AppContainer.RoomTrack> {
    // The track count is capped by container.refreshIntervalSeconds; at or above that value,
    // nothing is copied.
    if (container.loadRoomTrack(roomId).size >= container.refreshIntervalSeconds) return container.loadRoomTrack(roomId)
    val ctx = container.appContext
    val dir = File(ctx.filesDir, "room-music/$roomId").apply { mkdirs() }
    val id = UUID.randomUUID().toString()
    // The extension is taken from the name and lowercased, with mp3 as the fallback. For example,
    // Song.FLAC gives flac, while notes.txt or a name with no dot gives mp3.
    val ext = name.substringAfterLast('.', "").lowercase().takeIf { it in allowedExtensions } ?: "mp3"
    val target = File(dir, "$id.$ext")
    // A null stream is swallowed; a copy error or the size check below decides failure.
    val copied = runCatching {
        ctx.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
    }
    // A missing or empty target counts as failure, so any partial file is deleted and the stored
    // list is returned unchanged.
    if (copied.isFailure || !target.exists() || target.length() == 0L) {
        runCatching { target.delete() }
        return container.loadRoomTrack(roomId)
    }
    val list = container.loadRoomTrack(roomId) + AppContainer.RoomTrack(
        trackId = id,
        name = name,
        trackPath = target.absolutePath,
    )
    // The list is saved as JSON under room_<roomId>. apply writes asynchronously, but the returned
    // list already includes the new track.
    container.getPreferences().edit()
        .putString(
            "room_${roomId}",
            Json.encodeToString(ListSerializer(AppContainer.RoomTrack.serializer()), list),
        )
        .apply()
    return list
}
