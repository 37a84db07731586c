/*
 * Draws one row per level showing the points for that level, worked out from the base points. A
 * limit hint can appear above the rows, and a note with the base points sits below them.
 */
package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme

@Composable
internal fun ColumnScope.LevelPointsBox(
    maxLevel: Long?,
    subLevel: Int?,
    levels: List<Int>,
    points: Long,
    invalid: Boolean,
) {
    // The hint appears only when either limit is null; the rows below are drawn either way.
    if (maxLevel == null || subLevel == null) {
        Text(
            text = "De\u011ferleri s\u0131n\u0131rlar i\u00e7inde gir.",
            color = PaletteTheme.secondaryColor,
            style = MaterialTheme.typography.labelSmall,
        )
    }
    levels.forEach { level ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Lv $level",
                modifier = Modifier.width(72.dp),
                color = PaletteTheme.palette.labelText,
                style = MaterialTheme.typography.labelMedium,
            )
            // Points double with each level above 1; the shift is capped so the value stays positive
            val levelPoints = if (level <= 0) {
                0L
            } else {
                // Points of zero or less are raised to 1, so each level above 0 still shows a
                // positive value; for example, points 0 at level 4 gives 1 shl 3 = 8.
                val base = points.coerceAtLeast(1L)
                // Example: points 100 has 57 leading zero bits, so level 3 gives shift min(2, 56)
                // = 2, and 100 shl 2 = 400.
                val shift = minOf(level - 1, base.countLeadingZeroBits() - 1)
                base shl shift
            }
            // When invalid is true the values switch to the accent color.
            Text(
                text = formatGroupedNumber(levelPoints),
                modifier = Modifier.weight(1f),
                color = if (invalid) PaletteTheme.accent else PaletteTheme.palette.valueText,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
    Text(
        text = "${formatGroupedNumber(points)} puan\u0131n alt\u0131 seviye 0.",
        color = PaletteTheme.palette.labelText,
        style = MaterialTheme.typography.labelSmall,
    )
}
