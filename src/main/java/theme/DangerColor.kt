package theme

import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** A warning or failure text's colour: the palette's danger colour. */
val DangerColor: Color get() = PaletteTheme.danger
