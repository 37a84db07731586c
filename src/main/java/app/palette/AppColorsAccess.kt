package app.palette

/** The current palette as Compose colours, under the names the screens read it by. */
val appColors: PaletteColors get() = PaletteTheme.palette

fun appColors(): PaletteColors = PaletteTheme.palette

fun palette(): PaletteColors = PaletteTheme.palette

/** The screens' name for PaletteTheme. */
typealias AppColors = PaletteTheme
