/*
 * Draws a user's level as a rounded pill with white label text on the palette's accent gradient.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A user's level as a small "Lv N" pill. */
@Composable
fun LevelBadge(level: Int) {
    // The clip comes before the background so the gradient fills only the rounded shape, and the
    // padding after it puts the space inside the pill. Any Int is printed as is, zero and
    // negatives included.
    Text(
        "Lv $level",
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(PaletteTheme.accentGradient).padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
    )
}
