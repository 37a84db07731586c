/*
 * Copies tracks from the other room_ preference keys into the room_0 list, then publishes the
 * room_0 list as the UI's music list. The merge runs until the birlesti_174 flag is saved; after
 * that, only the publish step runs.
 */
package app.room3

import app.protocol.JsonCodec
import app.protocol.ProtoInputDecoder
import com.pelvalin.app.AppContainer
import kotlinx.coroutines.flow.update
import java.io.File

internal suspend fun roomTrackSync(viewModel: RoomViewModel) {
    val container = viewModel.appContainer
    if (!container.preferences.getBoolean("birlesti_174", false)) {
        runCatching {
            val serializer = ProtoInputDecoder.listSerializer(AppContainer.RoomTrack.serializer())
            val hepsi = container.loadRoomTrack(0L).toMutableList()
            val eskiAnahtarlar = container.preferences.all.keys
                .filter { it.startsWith("room_") && it != "room_${0L}" }
            eskiAnahtarlar.forEach { anahtar ->
                val liste = runCatching {
                    JsonCodec.instance.decode(
                        container.preferences.getString(anahtar, null) ?: "[]", serializer,
                    )
                }.getOrElse { emptyList() }
                liste.forEach { track ->
                    if (hepsi.any { it.trackPath == track.trackPath }) return@forEach
                    if (File(track.trackPath).exists()) hepsi.add(track)
                }
            }
            // The merged list and the flag go in one edit. If anything above throws, runCatching
            // drops the error, and the merge is tried again on the next call.
            container.preferences.edit()
                .putString("room_${0L}", JsonCodec.instance.encode(serializer, hepsi))
                .putBoolean("birlesti_174", true)
                .apply()
        }
    }

    val kuyruk = container.loadRoomTrack(0L)
    viewModel.uiState.update { it.copy(music = kuyruk) }
}
