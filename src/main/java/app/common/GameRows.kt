package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import app.ui.ActionRow

/** Title row of the game screens: the back arrow only when [onBack] is given and [showBack] is set. */
@Composable
fun actionRow(title: String, onBack: (() -> Unit)?, showBack: Boolean = true, actions: @Composable RowScope.() -> Unit = {}) {
    if (onBack != null && showBack) {
        ActionRow(title, onBack, actions)
    } else {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = PaletteTheme.text, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            actions()
        }
    }
}

/** The emoji of a game code, for cards and history rows. */
fun gameEmoji(code: String): String = when (code) {
    "wheel" -> "\uD83C\uDFA1"
    "roulette" -> "\uD83C\uDFB2"
    "box" -> "\uD83C\uDF81"
    else -> "\uD83C\uDFAE"
}
