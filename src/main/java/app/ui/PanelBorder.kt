package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The border of a panel's content box in the current palette (read in the caller's composition). */
fun borderOf(composer: Composer): BorderStroke = BorderStroke(1.dp, PaletteTheme.palette.muted.copy(alpha = 0.4f))

/** Draws [border] around the content box with the panel's rounded corners. */
fun Modifier.withBorder(border: BorderStroke): Modifier = border(border, RoundedCornerShape(12.dp))
