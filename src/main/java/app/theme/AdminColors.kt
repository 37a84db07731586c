package app.theme

import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** An error text's colour: the palette's danger colour. */
val ErrorColor: Color get() = PaletteTheme.danger

/** The palette's accent, under the name the admin screens read it by. */
val accentColor: Color get() = PaletteTheme.accent

/** The app's outlined text field colours. */
@androidx.compose.runtime.Composable
fun outlinedFieldColors(): androidx.compose.material3.TextFieldColors = app.feature.ComposeWidgets.fieldColors()
