package app.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.feature.ComposeWidgets
import app.palette.PaletteTheme

/** The admin forms' save button in the accent colour; a disabled one takes no clicks. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = PaletteTheme.accent, contentColor = Color.White),
    ) {
        Text(text)
    }
}

/** The app's text field colours. */
@Composable
fun fieldColors(): TextFieldColors = ComposeWidgets.fieldColors()
