package app.widgets

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.palette.PaletteColors

/** A switch in [palette]'s colours: the accent track when on, the raised surface when off. */
@Composable
fun paletteSwitchColors(palette: PaletteColors): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = Color.White,
    checkedTrackColor = palette.accent,
    uncheckedThumbColor = palette.muted,
    uncheckedTrackColor = palette.surfaceHigh,
)
