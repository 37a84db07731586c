package app.music

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.agency.ListItemContent
import app.earn.SupportMappers
import app.room3.PhoneMusicTrack

// The phone's music picker (the first commit's ScreenContentLambda, its last kind): the search field's placeholder,
// the retry button's text, the track rows that pick up to 50 tracks, and the add button's action.

val musicSearchPlaceholder: @Composable () -> Unit = { Text("Şarkı, sanatçı ya da dosya ara") }

val musicRetryButtonContent: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }

/**
 * A row per track, keyed by its uri (SupportMappers kind 7): the first commit's phone-track row (app.agency.ListItemContent
 * kind 1), whose tap picks the track's uri or puts it back, at most 50 picked, the pick's number on it.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.musicTrackItems(tracks: List<PhoneMusicTrack>, picked: SnapshotStateList<*>) {
    val row = ListItemContent(tracks, picked as SnapshotStateList<Uri>, 1)
    items(tracks.size, key = { SupportMappers(7)(tracks[it])!! }) { row(this, it, currentComposer, 0) }
}

/** Hands [onAdd] the picked tracks in the phone's order ([tracks]' list), and clears the pick. */
@Suppress("UNCHECKED_CAST")
fun addSelectedTracks(onAdd: (List<*>) -> Unit, picked: SnapshotStateList<*>, tracks: State<*>) {
    val all = tracks.value as List<PhoneMusicTrack>? ?: return
    val uris = picked.map { it as Uri }.toSet()
    onAdd(all.filter { it.uri in uris })
    picked.clear()
}
