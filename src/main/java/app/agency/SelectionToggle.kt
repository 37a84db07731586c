package app.agency

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.room3.PhoneMusicTrack

/**
 * A tap on a phone track of the music picker (ListItemContent kind 1, which builds it as kind 2): a selected
 * track leaves [selection], another joins it at its end, so its place is its number in the badge.
 */
class SelectionToggle(
    private val kind: Int,
    private val selection: SnapshotStateList<Uri>,
    private val track: PhoneMusicTrack,
    private val selected: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (selected) selection.remove(track.uri) else selection.add(track.uri)
    }
}
