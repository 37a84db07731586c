package app.okey

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent

/**
 * The announced okey table of [showAnnouncedEvent]: who opened it in which room, its league and stake (the event, or the
 * last one [shown] while the banner slides away), "Git" runs [onGo] and "✕" [onClose]; [muted] greys the text.
 */
@Composable
fun AnimatedVisibilityScope.AnnouncedEventContent(
    event: OkeyAnnouncedEvent?,
    shown: Array<OkeyAnnouncedEvent?>,
    muted: Boolean,
    onGo: (OkeyAnnouncedEvent) -> Unit,
    onClose: () -> Unit,
) {
    val current = event ?: shown[0] ?: return
    Row(
        Modifier.fillMaxWidth().padding(8.dp).background(Color(0xE61A1033), RoundedCornerShape(12.dp)).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val stake = if (current.stake > 0) " · ${current.stake} jeton" else ""
        Text(
            "🀄 ${current.ownerName} okey masası açtı: ${current.sourceTitle}${current.league?.let { " · $it" } ?: ""}$stake",
            Modifier.weight(1f), color = if (muted) Color(0xFF9E9E9E) else AnnouncedGold,
        )
        TextButton(onClick = { onGo(current) }) { Text("Git") }
        TextButton(onClick = onClose) { Text("✕") }
    }
}
