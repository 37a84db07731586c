/*
 * Holds small host-center helpers: a label-over-value tile driven through a passed composer, a
 * border helper, and the resend countdown holder. The tile reads bits of its default mask to
 * decide which optional arguments it honours.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/** Small figure tiles of the host center. */
object StatTiles {
    /** A label over its value; [highlight] draws the value in the gold colour. */
    fun StatTile(label: String, value: String, modifier: Modifier?, highlight: Boolean, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            // A set 4 bit in default, or a null modifier, falls back to plain Modifier; default =
            // 4 ignores a passed modifier.
            Column(
                (if (default and 4 == 0 && modifier != null) modifier else Modifier)
                    .clip(RoundedCornerShape(14.dp)).background(PaletteTheme.colors().card).padding(12.dp),
            ) {
                Text(label, color = PaletteTheme.colors().textSecondary, style = MaterialTheme.typography.labelMedium)
                // Highlight counts only while the 8 bit of default is clear: default = 8 with
                // highlight true still draws textPrimary.
                Text(
                    value,
                    color = if (default and 8 == 0 && highlight) PaletteTheme.colors().gold else PaletteTheme.colors().textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
}

object Borders {
    /**
     * Width is taken as dp, so 1.5f draws a 1.5 dp stroke in the given shape.
     */
    fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}

/** The code-entry screen's resend timer: seconds left until the code can be sent again. */
class VerificationState(val resendCountdown: MutableIntState)
