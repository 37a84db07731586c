package agency

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AgencyHostRow

/** One host of the agency: a tap runs [onOpen], the details button [onDetails]; a live host is marked. */
@Composable
fun HostRow(row: AgencyHostRow, onOpen: () -> Unit, onDetails: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        app.feature.UserAvatar(row.avatarUrl, row.displayName, 40f)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(row.displayName + if (row.presence == "live") " · canlı" else "", color = PaletteTheme.palette.text, maxLines = 1)
            Text("${row.validDays}/${row.activeDays} gün · 💎 " + formatGroupedNumber(row.giftDiamonds), color = PaletteTheme.palette.muted, fontSize = 12.sp)
        }
        TextButton(onDetails) { Text("Detay") }
    }
}
