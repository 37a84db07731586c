package app.game.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import app.feature.SectionTitle
import app.feature.SpacerBlock as SizedBlock

/**
 * Each slot is a single shared lambda instance.
 */
internal object SlotRenderer {
    /**
     * Reserves a fixed 200 dp height in the list.
     */
    val ITEM_SLOT: @Composable LazyItemScope.() -> Unit = {
        SizedBlock(Modifier.height(200.dp))
    }

    val HEADER_SLOT: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Son bahislerim")
    }

    val SAVE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Kaydet ve oyna", color = PaletteTheme.accent)
    }

    /**
     * Cancel uses the secondary color; save and close use the accent.
     */
    val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Vazgeç", color = PaletteTheme.palette.secondary)
    }

    val CLOSE_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Kapat", color = PaletteTheme.accent)
    }
}
