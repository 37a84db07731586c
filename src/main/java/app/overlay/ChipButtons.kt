/*
 * Draws one selectable chip as a text label. Selection sets the accent fill and bold weight,
 * highlighting sets a gold outline, and every other colour is read from PaletteTheme when the chip
 * is drawn.
 */
package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

object ChipButtons {
    /** A selectable chip; [highlighted] gives it the gold outline of an announced amount. */
    fun Chip(label: String, selected: Boolean, highlighted: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            // The same shape is passed to clip and border, so the fill and the outline share the
            // same 12dp corners.
            val shape = RoundedCornerShape(12.dp)
            // The outer 4dp padding lies outside the clip, fill and click area as a margin, while
            // the inner padding insets the label within the coloured chip.
            Text(
                label,
                Modifier.padding(4.dp).clip(shape)
                    .background(if (selected) PaletteTheme.accent else PaletteTheme.colors().card)
                    .border(1.dp, if (highlighted) PaletteTheme.colors().gold else PaletteTheme.colors().divider, shape)
                    .clickable { onClick() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = PaletteTheme.colors().textPrimary,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
}
