/*
 * Renders a scrollable card for one noka item: a gradient panel with the title, the standing image
 * (plus a sitting pose for the "karakter" kind), a price or status line, and action buttons. Each
 * action button runs its callback and then onDismiss, so every action also closes the card.
 * compact only shrinks the padding and the image row height.
 */
package app.avatar.render

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.compactK
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.ui.room.noka.IconPainters

@Composable
fun NokaItemCard(
    noka: NokaUrunDto,
    isRental: Boolean,
    isOwnedByUser: Boolean,
    remainingDays: Int?,
    enabled: Boolean,
    compact: Boolean,
    onSelect: () -> Unit,
    onRent: () -> Unit,
    onRelease: () -> Unit,
    onGift: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(Brush.verticalGradient(listOf(Color(0xFF3B1F66), Color(0xFF1B1030))))
            .verticalScroll(rememberScrollState())
            .padding(if (compact) 10.dp else 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A vip item gets a crown prefix. An empty name on a non-vip item makes the title blank,
        // so the Text is skipped.
        val title = "${if (noka.vip) "👑 " else ""}${noka.name}"
        if (title.isNotBlank()) {
            Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(10.dp))
        // The row is 120 dp high when compact and 230 dp otherwise. The sitting pose below is
        // drawn at 78% of that height.
        Row(Modifier.height(if (compact) 120.dp else 230.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = IconPainters.painterFor(noka.code, noka.standingUrl), contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxHeight())
            // Karakterde oturan pozu da göster.
            if (noka.kind == "karakter") {
                Image(painter = IconPainters.painterFor(noka.code, noka.sittingUrl, true), contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxHeight(0.78f))
            }
        }
        Spacer(Modifier.height(12.dp))

        Text(
            when {
                !isRental -> "Ücretsiz — hemen seçebilirsin."
                remainingDays != null -> "Senin: $remainingDays gün kaldı. Uzatırsan süre ${noka.rentDays} gün daha artar."
                else -> "${noka.rentDays} günlük kiralık: 💎 ${noka.priceDiamond.compactK()}"
            },
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(14.dp))
        // Kiralık olup henüz kiralanmamışsa seçim düğmesi gösterilmez.
        if (!(isRental && remainingDays == null)) {
            if (isOwnedByUser) {
                // An owned "evcil" item gets a release button. Any other owned kind shows a static
                // "Seçili ✓" label with no action.
                if (noka.kind == "evcil") RcButton("Bırak", Color.White.copy(alpha = 0.15f), enabled) { onRelease(); onDismiss() } else Text("Seçili ✓", color = Color(0xFF7CFFB2), fontWeight = FontWeight.Bold)
            } else {
                RcButton("Seç", SelectColor, enabled) { onSelect(); onDismiss() }
            }
        }
        if (isRental) {
            Spacer(Modifier.height(8.dp))
            // Renting and extending share one button, one price and one duration. Only the label
            // depends on whether remainingDays is set.
            RcButton((if (remainingDays != null) "Süreyi uzat" else "Kirala") + " · 💎 ${noka.priceDiamond.compactK()} / ${noka.rentDays} gün", RentColor, enabled) { onRent(); onDismiss() }
            Spacer(Modifier.height(8.dp))
            // Gifting is offered for every rental, whether or not the user owns it.
            RcButton("🎁 Hediye et", Color(0xFFE0457B), enabled) { onGift(); onDismiss() }
        }

        Spacer(Modifier.height(6.dp))
        // This is the only button that closes the card without calling another callback.
        TextButton(onClick = onDismiss) {
            Text("Kapat", color = Color.White.copy(alpha = 0.8f))
        }
    }
}
