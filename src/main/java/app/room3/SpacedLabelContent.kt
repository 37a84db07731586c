/*
 * Builds a composable lambda rather than being composable itself, so the caller fixes the height
 * once and passes the content on.
 */
package app.room3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** Verilen yükseklikte tam genişlikli kutu; ortasında yarı saydam, yuvarlak köşeli 36×4 dp çubuk çizer. */
fun spacedLabelContent(height: Dp): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().height(height),
        contentAlignment = Alignment.Center
    ) {
        // Clipping before the background makes the RectangleShape fill take the 2 dp corners,
        // which fully round the ends of this 4 dp-tall bar; the palette's muted value becomes a
        // packed Color through toULong and is drawn at half alpha.
        Box(
            Modifier.size(36.dp, 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color(PaletteTheme.getPalette().muted.toULong()).copy(alpha = 0.5f), RectangleShape)
        )
    }
}
