/*
 * Draws a 48 dp pill-shaped button filled with the caller's brush, and swaps its bold white label
 * for a white spinner while a load runs.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A full button on a gradient; while loading it shows a spinner in place of the label and takes no clicks. */
@Composable
fun GradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false, brush: Brush) {
    // Clip comes before background and clickable, so the brush and the press ripple both stay
    // inside the rounded shape. With loading true the click is disabled, so taps during a request
    // never reach onClick.
    Box(
        modifier.height(48.dp).clip(RoundedCornerShape(24.dp)).background(brush).clickable(enabled = !loading, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            // The height is fixed at 48 dp, so the 22 dp spinner keeps the height; the width
            // follows the modifier.
            CircularProgressIndicator(Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text, color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}
