package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * A pill on the accent gradient with its [icon] (none when null) and [text], dimmed unless [enabled]; a tap runs
 * [onClick] (app.admin.DropdownAndItemLambda's "Akış ekle"). Called with its composer, as the decompiled bodies do.
 */
fun GradientBadge(icon: ImageVector?, text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    invokeComposable(composer) {
        Row(
            Modifier.clip(RoundedCornerShape(20.dp)).background(Brush.horizontalGradient(listOf(PaletteTheme.accent, PaletteTheme.accent.copy(alpha = 0.6f))))
                .alpha(if (enabled) 1f else 0.5f).clickable(enabled = enabled, onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.let { Icon(it, null, tint = Color.White) }
            Text(text, color = Color.White)
        }
    }
