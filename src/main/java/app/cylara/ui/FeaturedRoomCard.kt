/*
 * Shows one room as a full-width clickable card. On the left is an avatar built from the cover, or
 * from the owner's avatar when there is no cover. The title and owner name sit in the middle, and
 * the viewer count sits at the end.
 */
package app.cylara.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.UserAvatar
import com.pelvalin.app.data.net.RoomListItem

/** A room in a list: cover (or owner avatar), title, owner and viewer count; a click runs [onClick] (a Kotlin lambda or one of the Java Function0 actions). */
@Composable
fun FeaturedRoomCard(room: RoomListItem, onClick: () -> Any?) {
    // Whatever onClick returns is thrown away, so callers can pass functions that return values.
    Card(Modifier.fillMaxWidth().clickable { onClick() }) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The avatar always gets the live dot and never gets a frame. A blank title falls back
            // to the owner name: with title "" and owner "Oda", both the avatar and the heading
            // use "Oda".
            UserAvatar(room.coverUrl ?: room.ownerAvatar, room.title.ifBlank { room.ownerName }, 56.dp, null, true)
            // weight(1f) gives this column the space left after the 56 dp avatar and the count. A
            // long title is then ellipsized instead of pushing the count off the row.
            Column(Modifier.weight(1f)) {
                Text(room.title.ifBlank { room.ownerName }, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(room.ownerName, style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
            Text("👁 ${room.viewerCount}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
