package app.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feature.UserAvatar
import app.feature.formatDateTime
import app.palette.PaletteTheme
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

/**
 * A list row: avatar, title and subtitle, with [trailing] at the end; the whole row is clickable. An [emphasized] row
 * shows its title in bold.
 */
@Composable
fun ListRow(
    title: String,
    avatarUrl: String?,
    subtitle: String,
    onClick: () -> Unit,
    emphasized: Boolean = false,
    trailing: @Composable () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UserAvatar(avatarUrl, title, 40f)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = PaletteTheme.palette.text, fontWeight = if (emphasized) FontWeight.Bold else null, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = PaletteTheme.palette.muted, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
        }
        trailing()
    }
}

/**
 * How long ago an ISO-8601 time was: "az önce", "5 dk önce", "3 sa önce", "2 gün önce"; a week or
 * more shows the date itself, and a string that does not parse is returned unchanged.
 */
fun formatRelativeTime(iso: String): String = runCatching {
    val seconds = Duration.between(OffsetDateTime.parse(iso).toInstant(), Instant.now()).seconds.coerceAtLeast(0)
    when {
        seconds < 60 -> "az önce"
        seconds < 3600 -> "${seconds / 60} dk önce"
        seconds < 86400 -> "${seconds / 3600} sa önce"
        seconds < 7 * 86400 -> "${seconds / 86400} gün önce"
        else -> formatDateTime(iso)
    }
}.getOrDefault(iso)
