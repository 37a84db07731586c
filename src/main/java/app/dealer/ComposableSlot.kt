/*
 * Holds prebuilt composable lambdas as @JvmField values, so each slot is one shared object that
 * call sites pass by reference. Item slots run in LazyItemScope and button slots in RowScope, so
 * each can only be passed where that receiver is expected. Colors are read from PaletteTheme when
 * the lambda composes.
 */
package app.dealer

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import app.notifications.DisplayText
import app.palette.PaletteTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong

/**
 * Shared composable slot lambdas for list items and text buttons.
 */
object ComposableSlot {
    /**
     * Gives an empty list row a placeholder with a fixed height of 200 dp.
     */
    @JvmField val EMPTY_ITEM: @Composable LazyItemScope.() -> Unit = {
        ComposeWidgets.ItemPlaceholder(Modifier.height(200.dp))
    }

    /**
     * Shows an icon, a title and a subtitle for a month with no entries; the texts are literals,
     * not resources.
     */
    @JvmField val EMPTY_MONTH_ITEM: @Composable LazyItemScope.() -> Unit = {
        ComposeWidgets.EmptyState(Icons.AutoMirrored.Filled.ReceiptLong, "Bu ay yayın yok", "Yayın açtığın günler burada görünür")
    }

    /**
     * Uses the accent color, while the cancel and change slots below use the palette's muted text
     * color.
     */
    @JvmField val BUTTON_ALL: @Composable RowScope.() -> Unit = {
        DisplayText("Tümü", color = PaletteTheme.accentColor)
    }

    @JvmField val BUTTON_DISMISS: @Composable RowScope.() -> Unit = {
        DisplayText("İptal et", color = PaletteTheme.accentColor)
    }

    /**
     * This slot, BUTTON_CANCEL_SECONDARY and BUTTON_CANCEL_DEFAULT render the same text and color,
     * but they are separate objects, so editing one leaves the others unchanged.
     */
    @JvmField val BUTTON_CANCEL: @Composable RowScope.() -> Unit = {
        DisplayText("Vazgeç", color = PaletteTheme.palette.mutedText)
    }

    @JvmField val BUTTON_CANCEL_SECONDARY: @Composable RowScope.() -> Unit = {
        DisplayText("Vazgeç", color = PaletteTheme.palette.mutedText)
    }

    @JvmField val BUTTON_CHANGE: @Composable RowScope.() -> Unit = {
        DisplayText("Değiştir", color = PaletteTheme.palette.mutedText)
    }

    @JvmField val BUTTON_CANCEL_DEFAULT: @Composable RowScope.() -> Unit = {
        DisplayText("Vazgeç", color = PaletteTheme.palette.mutedText)
    }
}
