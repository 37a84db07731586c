/*
 * Draws one gift tile: a rounded column with the gift's nameTr on one line and its diamond price
 * below. Its background turns from dark violet to bright violet while it is selected, and a tap
 * calls onSelect.
 */
package app.room3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.GiftDto

/** One gift of a gift grid (ListItemContent3 kind 1): its name and price, highlighted while [selected]. */
@Composable
fun drawGiftCard(gift: GiftDto, selected: Boolean, onSelect: () -> Unit) {
    // The outer padding comes before clip, so it leaves a 4dp gap outside the rounded shape.
    // Clickable sits inside that gap, so the gap is not tappable, and the last padding is the
    // tile's inner spacing.
    Column(
        Modifier.padding(4.dp).clip(RoundedCornerShape(12.dp))
            .background(if (selected) Color(0xFF7C4DFF) else Color(0xFF2A2050))
            .clickable(onClick = onSelect).padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(gift.nameTr, color = Color.White, maxLines = 1, style = MaterialTheme.typography.labelMedium)
        Text("💎 ${gift.priceDiamond}", color = Color(0xFF80DEEA), style = MaterialTheme.typography.labelSmall)
    }
}
