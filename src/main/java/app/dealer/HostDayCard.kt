package app.dealer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import com.pelvalin.app.data.net.HostDay

/** One day of a host's live record: the date (marked when it counts as a valid day), time live, gifters and gold. */
fun HostDayCard(day: HostDay, composer: Composer, changed: Int) = invokeComposable(composer) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(day.date + if (day.isValidDay) "  ✓" else "", fontWeight = FontWeight.SemiBold)
            Text("${day.liveSeconds / 60} dk · ${day.sessionCount} yayın · ${day.uniqueGifters} hediye gönderen")
            Text("🪙 ${formatGroupedNumber(day.hostGold)}")
        }
    }
}
