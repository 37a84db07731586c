/*
 * Two small shared composables: a fixed live tag coloured from the palette's live-badge tone, and
 * an avatar wrapper that passes the integer size on to app.feature.UserAvatar as a Float.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme

/** The red "CANLI" (live) tag. */
@Composable
fun LiveBadge() {
    // Clip comes before background, so the badge colour fills only the rounded 8 dp shape, and
    // padding after it keeps the colour under the text's margins.
    Text(
        "● CANLI",
        Modifier.clip(RoundedCornerShape(8.dp)).background(PaletteTheme.liveBadge).padding(horizontal = 6.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.ExtraBold,
    )
}

/** The user's avatar [size] dp wide; with [fill] it fills its parent instead. */
@Composable
fun UserAvatar(url: String?, name: String, size: Int, fill: Boolean = false) {
    // Size is passed on whatever fill is; fill only swaps the plain Modifier for fillMaxSize.
    app.feature.UserAvatar(url, name, size.toFloat(), if (fill) Modifier.fillMaxSize() else Modifier)
}
