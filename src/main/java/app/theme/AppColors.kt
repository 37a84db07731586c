package app.theme

/** The screens' `app.theme.AppColors` is the app palette ([app.palette.PaletteTheme]). */
typealias AppColors = app.palette.PaletteTheme
