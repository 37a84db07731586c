package app.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A choice chip: its label, selected in the accent colour; a tap hands the choice on. */
object SelectChip {
    val selectedColor: Color get() = PaletteTheme.accent()

    /** For the decompiled bodies: a set bit 2 of [default] leaves [disabled] at false. */
    @JvmStatic
    fun render(label: String, selected: Boolean, disabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) {
        val off = default and 4 == 0 && disabled
        val content: @Composable () -> Unit = {
            FilterChip(selected, onClick, { Text(label) }, enabled = !off,
                colors = FilterChipDefaults.filterChipColors(selectedContainerColor = selectedColor))
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Paddings the widgets share. */
object WidgetSizes {
    val buttonPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
}
