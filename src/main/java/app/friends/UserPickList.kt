/*
 * Renders a friend picker whose look follows the list's state: a loading line for null, an
 * empty-list line, or a list capped at 360dp tall so that a long friend list scrolls inside the
 * dialog instead of growing it.
 */
package app.friends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.UserAvatar
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.UserDto

/** The user's friends to pick one from: null while loading; a pick hands on the id and closes the dialog. */
@Composable
fun UserPickList(users: List<UserDto>?, onUser: (Long) -> Unit, onClose: () -> Unit) {
    // Null is tested first, so the later branches work on a non-null list.
    when {
        users == null -> Text("Yükleniyor…", color = PaletteTheme.secondaryTextColor)
        users.isEmpty() -> Text("Henüz arkadaşın yok", color = PaletteTheme.secondaryTextColor)
        else -> LazyColumn(Modifier.heightIn(max = 360.dp)) {
            // Rows are keyed by user id, so ids must be unique in the list; a tap reports the id
            // before it closes the picker.
            items(users, key = { it.id }) { user ->
                Row(
                    Modifier.fillMaxWidth().clickable { onUser(user.id); onClose() }.padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    UserAvatar(user.avatarUrl, user.displayName, 36f)
                    Spacer(Modifier.width(10.dp))
                    Text(user.displayName, color = PaletteTheme.text)
                }
            }
        }
    }
}
