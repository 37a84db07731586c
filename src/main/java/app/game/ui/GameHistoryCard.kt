package app.game.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatDateTime
import app.login.invokeComposable
import com.pelvalin.app.data.net.GameHistoryItem

/** One bet of the game history: game and option, stake, its status with the payout, and when it was placed. */
fun GameHistoryCard(item: GameHistoryItem, composer: Composer, changed: Int) = invokeComposable(composer) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("${item.gameCode} · ${item.optionKey}", fontWeight = FontWeight.SemiBold)
            Text("💎 ${item.amount} · ${item.status}" + if (item.payout > 0) " · +${item.payout}" else "")
            Text(formatDateTime(item.createdAt))
        }
    }
}
