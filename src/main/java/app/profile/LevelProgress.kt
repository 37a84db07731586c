package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.LevelsDto

/**
 * The user's level with a bar from the current level's threshold to the next one's; with no next
 * threshold (top level) the bar is full. Nothing is drawn while the levels are not loaded.
 */
@Composable
fun LevelProgress(levels: LevelsDto?) {
    val user = levels?.user ?: return
    val next = user.nextAt
    val fraction = if (next == null || next <= user.currentAt) 1f
        else ((user.total - user.currentAt).toFloat() / (next - user.currentAt)).coerceIn(0f, 1f)
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LevelBadge(user.level)
            Text(if (next == null) "${user.total}" else "${user.total} / $next", color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.labelSmall)
        }
        LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth(), color = PaletteTheme.accent)
    }
}
