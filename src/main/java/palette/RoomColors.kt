package palette

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The card colours a room can take on the live page ("#RRGGBB"). */
val roomColors = listOf("#FF4081", "#7C4DFF", "#00B0FF", "#00C853", "#FF9100", "#D500F9")

fun parseRoomColor(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

/** One swatch per room colour; the chosen one is ringed, tapping the chosen one clears it. */
@Composable
fun RoomColorPicker(selected: String?, onSelect: (String?) -> Unit, label: String?, shape: Shape) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (label != null) Text(label)
        for (hex in roomColors) {
            val chosen = hex.equals(selected, ignoreCase = true)
            Box(
                Modifier.size(32.dp).clip(shape).background(parseRoomColor(hex))
                    .border(if (chosen) 3.dp else 1.dp, if (chosen) Color.White else Color.White.copy(alpha = 0.3f), shape)
                    .clickable { onSelect(if (chosen) null else hex) }
            )
        }
    }
}

/** How a room card with [color] and [text] looks on the live page. */
@Composable
fun RoomColorPreview(color: String?, text: String, label: String?) {
    Box(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(color?.let(::parseRoomColor) ?: Color.Gray).padding(12.dp)
    ) {
        Text(if (label != null) "$label: $text" else text, color = Color.White, fontWeight = FontWeight.SemiBold)
    }
}
