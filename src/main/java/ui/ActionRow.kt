package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * A tappable row button: [icon] (none when null) and [title], marked while [selected], a spinner while [loading]
 * (bits 8, 16 and 32 of [defaults] leave icon, selected and loading at null, false and false). A tap runs [onClick]
 * (app.admin.DropdownAndItemLambda's "Ajans ayarları"). Called with its composer, as the decompiled bodies do.
 */
fun ActionRow(title: String, onClick: () -> Unit, modifier: Modifier, icon: ImageVector?, selected: Boolean, loading: Boolean, composer: Composer, changed: Int, defaults: Int) =
    invokeComposable(composer) {
        val marked = defaults and 16 == 0 && selected
        Row(
            modifier.clip(RoundedCornerShape(12.dp)).background(if (marked) PaletteTheme.accent.copy(alpha = 0.3f) else PaletteTheme.palette.surface)
                .clickable(onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (defaults and 8 == 0) icon?.let { Icon(it, null) }
            Text(title, color = PaletteTheme.palette.text)
            if (defaults and 32 == 0 && loading) CircularProgressIndicator()
        }
    }
