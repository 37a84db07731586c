/*
 * Draws a rounded chip with a muted label above a level and its points, grouped by
 * formatGroupedNumber.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber as formatWholeNumber
import app.palette.ChipBackground
import app.palette.TextMuted
import app.palette.TextPrimary

/** A level and its points, under [label] (the user sheet's popularity and wealth; its restart lambda: TextParamsComposable mode 0). */
@Composable
fun UserStatsRow(level: Int, points: Long, label: String, modifier: Modifier) {
    // Clipping before background keeps the fill inside the rounded corners, and the padding after
    // it insets the text within the chip.
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(ChipBackground).padding(10.dp)) {
        Text(label, color = TextMuted, style = MaterialTheme.typography.labelSmall)
        // For example, level 3 gives "Lv 3 · " followed by the formatted points.
        Text("Lv $level · ${formatWholeNumber(points)}", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
    }
}
