package app.palette

import androidx.compose.ui.graphics.Color

/** The current palette as Compose colours, under the names the screens read it by. */
val appColors: PaletteColors get() = PaletteTheme.palette

fun appColors(): PaletteColors = PaletteTheme.palette

fun palette(): PaletteColors = PaletteTheme.palette

/** The screens' name for PaletteTheme. */
typealias AppColors = PaletteTheme

// The colour names the admin sheets import, each read from the current palette.
val TextPrimary: Color get() = PaletteTheme.palette.text
val TextMuted: Color get() = PaletteTheme.palette.muted
val DialogSurface: Color get() = PaletteTheme.palette.surface
val ChipBackground: Color get() = PaletteTheme.palette.surfaceHigh
val ChipSelected: Color get() = PaletteTheme.palette.accent
val DangerRed: Color get() = PaletteTheme.danger
