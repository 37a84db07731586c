package social

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.GiftDto

/** One gift to pick: icon, name and diamond price; the selected one has an accent border. */
@Composable
fun GiftCell(gift: GiftDto, selected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surface)
            .border(2.dp, if (selected) PaletteTheme.accentColor else Color.Transparent, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(gift.iconUrl, gift.nameTr, Modifier.size(48.dp))
        Text(gift.nameTr, color = PaletteTheme.palette.text, fontSize = 11.sp, maxLines = 1)
        Text("💎 " + formatGroupedNumber(gift.priceDiamond), color = PaletteTheme.palette.muted, fontSize = 10.sp)
    }
}
