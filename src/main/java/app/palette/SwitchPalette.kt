package app.palette

/** The palette a switch is drawn from: the current one. */
fun switchPalette(): PaletteColors = PaletteTheme.palette
