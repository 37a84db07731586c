/*
 * Renders the room ranking's prize pool as a rounded card with three lines: the window length in
 * hours, the gold collected and projected, and how many rooms win and how much gold each gets.
 * Every figure comes straight from the pool object and passes through formatGroupedNumber; nothing
 * is computed here.
 */
package app.ui.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.RoomRankPoolDto

/** The room ranking's prize pool: what the current window collected and what each winner gets. */
fun PoolCard(pool: RoomRankPoolDto, composer: Composer, changed: Int) = invokeComposable(composer) {
    // Clip comes before background, so the card colour follows the 16 dp rounded corners; the
    // padding then sits inside the coloured area.
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(PaletteTheme.colors().card).padding(14.dp)) {
        Text(
            "Ödül havuzu · ${pool.windowHours} saat",
            color = PaletteTheme.colors().textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall,
        )
        Text(
            "Toplanan ${formatGroupedNumber(pool.collectedGold)} gold · tahmini ${formatGroupedNumber(pool.projectedGold)} gold",
            color = PaletteTheme.colors().gold, style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            "İlk ${pool.winners} oda kişi başı ${formatGroupedNumber(pool.perWinnerGold)} gold alır",
            color = PaletteTheme.colors().textSecondary, style = MaterialTheme.typography.labelMedium,
        )
    }
}
