/*
 * Draws one rounded, clickable card row by running Compose content through invokeComposable with
 * the caller's composer; the label and count come only from the arguments, and it keeps no state.
 */
package notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.NotificationDto

/** The messenger's invites row (app.room.RoomPanelItem kind 18): the newest invite's sender and the [pending] count; a tap runs [onOpen]. */
object InviteViews {
    @JvmStatic
    fun InviteBanner(invite: NotificationDto?, pending: Int, onOpen: () -> Unit, composer: Composer, changed: Int) = invokeComposable(composer) {
        // Clip comes before background so the surface is rounded, and clickable sits before the
        // inner 12 dp padding so the padded area takes taps too.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp))
                .background(PaletteTheme.palette.surface).clickable(onClick = onOpen).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null invite or a null actor leaves the bare label.
            Text("\ud83d\udce9 Davetler" + (invite?.actor?.let { " \u00b7 " + it.displayName } ?: ""), Modifier.weight(1f), color = PaletteTheme.palette.text)
            // A count of zero or less shows nothing.
            if (pending > 0) Text("$pending", color = PaletteTheme.accent)
        }
    }
}
