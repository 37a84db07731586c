package theme

import androidx.compose.ui.graphics.Color
import app.palette.PaletteColors
import app.palette.PaletteTheme

/** The app palette as the admin's two-field form reads it (TextFieldsContent): its colours, and an error line's. */
object AppPalette {
    fun palette(): PaletteColors = PaletteTheme.palette

    val errorColor: Color get() = PaletteTheme.danger
}
