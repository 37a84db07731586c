/*
 * Imports picked audio files into the room's music list one at a time on the IO dispatcher,
 * publishing the list to uiState after each file so the UI fills in gradually. A file counts as
 * added only if the returned list grew; every other file counts as skipped. When all are done it
 * notifies agoraController, clears loadingMusic and sets a toast chosen from the two counts.
 */
package app.room3

import android.net.Uri
import com.pelvalin.app.RoomTrackImporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// ═══════════════════════════════════════════════════════════════════
// Music Controller Callbacks
// ═══════════════════════════════════════════════════════════════════

internal class AddSongsAction(private val viewModel: RoomViewModel, private val uris: List<Pair<Uri, String>>) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(loadingMusic = true) }
        var displayName = viewModel.uiState.value.music
        var changed = 0
        for ((uri, name) in uris) {
            val before = displayName.size
            displayName = withContext(Dispatchers.IO) {
                RoomTrackImporter.importTrack(viewModel.appContainer, 0L, name, uri)
            }
            // A failed or refused import returns a list of the same size, so it is not counted.
            if (displayName.size > before) changed++
            viewModel.uiState.update { it.copy(music = displayName) }
        }
        val skipped = uris.size - changed
        viewModel.agoraController.onTracksAdded()
        val limit = viewModel.appContainer.refreshIntervalSeconds
        // A full list with any skipped file takes priority; e.g. 5 files, 3 added, limit 3 gives
        // changed 3, skipped 2 and the list-full message.
        val msg = if (displayName.size >= limit && skipped > 0) "🎵 Listen doldu ($limit şarkı). $changed şarkı eklendi; yenisini eklemek için birini sil."
            else when {
                changed == 0 -> "🎵 Şarkılar eklenemedi (dosya okunamadı)"
                skipped == 0 -> "🎵 $changed şarkı ${if (0L == 0L) "listene eklendi" else "odanın listesine eklendi"}"
                else -> "🎵 $changed şarkı eklendi, $skipped tanesi okunamadı"
            }
        viewModel.uiState.update { it.copy(loadingMusic = false, music = displayName, toast = msg) }
        return Unit
    }
}
