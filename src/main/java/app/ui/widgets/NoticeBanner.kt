/*
 * Shows an optional notice as a full-width, rounded hint box in the palette's surface and hint
 * colours, and provides the icon used by wallet and earnings empty states.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The icon of wallet and earnings empty states. */
val WalletIcon: ImageVector get() = Icons.Filled.AccountBalanceWallet

/** A list item telling a notice; a null notice shows nothing. */
@Composable
fun NoticeBanner(text: String?) {
    // Returning before any composable is emitted means a null notice takes up no space at all, not
    // even the outer padding.
    if (text == null) return
    // Modifier order matters: the first padding spaces the box from its neighbours, the clip
    // rounds the background drawn after it, and the last 12 dp padding insets the text inside that
    // surface.
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surface).padding(12.dp),
        color = PaletteTheme.palette.hintText,
        style = MaterialTheme.typography.bodySmall,
    )
}
