package app.music

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.earn.SupportMappers
import app.palette.PaletteTheme
import app.room3.PhoneMusicTrack

// The phone's music picker (the first commit's ScreenContentLambda, its last kind): the search field's placeholder,
// the retry button's text, the track rows that pick up to 50 tracks, and the add button's action.

val musicSearchPlaceholder: @Composable () -> Unit = { Text("Şarkı, sanatçı ya da dosya ara") }

val musicRetryButtonContent: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }

/** A row per track, keyed by its uri (SupportMappers kind 7); a tap picks it or puts it back, at most 50 picked. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.musicTrackItems(tracks: List<PhoneMusicTrack>, picked: SnapshotStateList<*>) {
    val list = picked as SnapshotStateList<Any?>
    items(tracks, key = { SupportMappers(7)(it)!! }) { track ->
        val on = list.any { (it as PhoneMusicTrack).uri == track.uri }
        val toggle = { if (on) list.removeAll { (it as PhoneMusicTrack).uri == track.uri } else if (list.size < 50) list.add(track) }
        Row(Modifier.fillMaxWidth().clickable { toggle() }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(on, { toggle() })
            Column(Modifier.weight(1f)) {
                Text(track.title, color = PaletteTheme.colors().text)
                Text(track.artist ?: track.fileName, color = PaletteTheme.colors().textMuted)
            }
        }
    }
}

/** Hands [onAdd] the picked tracks in the phone's order ([tracks]' list), and clears the pick. */
@Suppress("UNCHECKED_CAST")
fun addSelectedTracks(onAdd: (List<*>) -> Unit, picked: SnapshotStateList<*>, tracks: State<*>) {
    val all = tracks.value as List<PhoneMusicTrack>? ?: return
    val uris = picked.map { (it as PhoneMusicTrack).uri }.toSet()
    onAdd(all.filter { it.uri in uris })
    picked.clear()
}
