package app.ui.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** A full button; a destructive one (leaving, deleting) is drawn in the danger colour. */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, isDestructive: Boolean = false) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isDestructive) PaletteTheme.danger else PaletteTheme.accent,
            contentColor = Color.White,
        ),
    ) {
        Text(label)
    }
}

/** A text button with [label], [enabled] as the caller says (the first commit's ScreenContent kind 2: an agency's invite). */
@Composable
fun renderIconButton(label: String, onClick: () -> Unit, enabled: Boolean) = TextButton(onClick, enabled = enabled) { Text(label) }
