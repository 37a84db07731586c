/*
 * Draws the app's filled action button in the palette colours, in the same NotificationUiKt JVM
 * class as the other files carrying that name.
 */
@file:JvmName("NotificationUiKt")
@file:JvmMultifileClass

package app.notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A button with [text] and an optional [icon]; a [destructive] one (a sanction's removal) in the danger colour. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null, enabled: Boolean = true, destructive: Boolean = false) {
    // Content is white on either container: PaletteTheme.danger when destructive, otherwise
    // PaletteTheme.accent.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = if (destructive) PaletteTheme.danger else PaletteTheme.accent, contentColor = Color.White),
    ) {
        // Without an icon only the text shows. With one, the 4 dp end padding sits inside the 18
        // dp size, leaving the icon 14 dp wide.
        icon?.let { Icon(it, null, Modifier.size(18.dp).padding(end = 4.dp)) }
        Text(text)
    }
}
