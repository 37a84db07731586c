package app.music

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.agency.ListItemContent
import app.earn.SupportMappers
import app.login.composableAs
import app.room3.PhoneMusicTrack
import app.room3.RoomButtonStyles

// The phone's music picker (the first commit's ScreenContentLambda, its last kind): the search field's placeholder,
// the empty list's button, the track rows that pick up to 50 tracks, and the add button's action.

/** The search field's placeholder, "Şarkı ya da sanatçı ara": the first commit's RoomButtonStyles, the picker's two singletons. */
val musicSearchPlaceholder: @Composable () -> Unit = composableAs(RoomButtonStyles.compactStyle)

/** The button of a phone with no songs found, "Dosyalardan seç" (the system's file picker): RoomButtonStyles' other one. */
val musicRetryButtonContent: @Composable RowScope.() -> Unit = composableAs(RoomButtonStyles.expandedStyle)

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
