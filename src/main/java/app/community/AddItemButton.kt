/*
 * Provides a full-width outlined add button with an accent icon and label; the caller controls
 * whether it is enabled and what a click does.
 */
package app.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A full-width "add" button; a null [icon] shows the plus sign. */
@Composable
fun AddItemButton(icon: ImageVector?, label: String, enabled: Boolean, onClick: () -> Unit) {
    // fillMaxWidth then horizontal padding: the button spans the parent minus 16 dp on each side.
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // A null contentDescription leaves the icon without an accessibility label, so the label
        // text describes the button.
        Icon(icon ?: Icons.Filled.Add, contentDescription = null, tint = PaletteTheme.accent, modifier = Modifier.size(18.dp))
        // Start padding spaces the label 6 dp from the 18 dp icon.
        Text(label, color = PaletteTheme.accent, modifier = Modifier.padding(start = 6.dp))
    }
}
