package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.palette.PaletteTheme

/**
 * The seat picker's start button label ([ConditionalButtonComposable]): kind 0 Tarzıka, kind 1 video mode; a mode already
 * on ([checked]) changes its seat count. Greyed while the button can't be clicked.
 */
class OptionButtonLabel(private val kind: Int, private val checked: Boolean, private val clickable: Boolean) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val text = if (checked) "Koltuk sayısını değiştir" else if (kind == 0) "Tarzıka modunu başlat" else "Video modunu başlat"
        val color = if (clickable) PaletteTheme.accent else PaletteTheme.palette.mutedColor
        val content: @Composable () -> Unit = { Text(text, color = color) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
