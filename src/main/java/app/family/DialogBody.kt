/*
 * Draws a rounded card for a plain message, with the text, a 12 dp gap and a close button, all
 * centred in a full-width column. It holds no state, so the caller decides when it shows and what
 * closing does through onKapat.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The card of a plain message dialog: the text and a "Kapat" button that calls [onKapat]. */
@Composable
fun DialogBody(text: String, onKapat: () -> Unit) {
    // Clip comes before background so the surface colour is cut to the 18 dp corners. Padding
    // comes last so the 20 dp inset stays inside the coloured area.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(PaletteTheme.palette.surface).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text, color = PaletteTheme.text)
        Spacer(Modifier.height(12.dp))
        TextButton(onClick = onKapat) { Text("Kapat", color = PaletteTheme.accent) }
    }
}
