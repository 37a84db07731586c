package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.hasPower
import com.pelvalin.app.data.net.reportCategories

/** A small tinted chip with a label; greyed out and not clickable when not [enabled]. */
@Composable
fun ActionChip(label: String, color: Color, enabled: Boolean = true, onClick: () -> Any?) {
    val tint = if (enabled) color else color.copy(alpha = 0.4f)
    Text(
        text = label,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(tint.copy(alpha = 0.12f))
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = tint,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** The granted powers' labels in display order, or "Yetki yok" when none is granted. */
fun powerSummary(powers: PlatformModeratorPowers): String {
    val granted = reportCategories.filter { powers.hasPower(it.first) }.map { it.second }
    return if (granted.isEmpty()) "Yetki yok" else granted.joinToString(", ")
}
