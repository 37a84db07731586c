package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** The screens' `app.theme` colour names, read from the app palette ([PaletteTheme]). */
val WarningColor: Color get() = PaletteTheme.warning

/** The screen background: the palette's gradient, or its background colour. */
fun appBackgroundBrush(): Brush = PaletteTheme.transitionBrush
