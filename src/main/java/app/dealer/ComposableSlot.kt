package app.dealer

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import app.notifications.DisplayText
import app.palette.PaletteTheme
import app.ui.button.ButtonScope
import app.ui.user.AboutScreens

/**
 * Shared composable slot lambdas for list items and text buttons.
 */
object ComposableSlot {
    /**
     * Held as vals in an object, so every list shares one lambda instance instead of building one
     * per call site.
     */
    val EMPTY_ITEM: @Composable LazyItemScope.() -> Unit = {
        ComposeWidgets.ItemPlaceholder(Modifier.height(200.dp))
    }

    /**
     * Shown in place of the list when a month has no broadcasts.
     */
    val EMPTY_MONTH_ITEM: @Composable LazyItemScope.() -> Unit = {
        ComposeWidgets.EmptyState(AboutScreens.receiptLongIcon(), "Bu ay yayın yok", "Yayın açtığın günler burada görünür")
    }

    /**
     * Dismiss-style actions use the accent colour. Cancel and change slots use the muted text
     * colour.
     */
    val BUTTON_ALL: @Composable ButtonScope.() -> Unit = {
        DisplayText("Tümü", color = PaletteTheme.accentColor)
    }

    val BUTTON_DISMISS: @Composable ButtonScope.() -> Unit = {
        DisplayText("İptal et", color = PaletteTheme.accentColor)
    }

    val BUTTON_CANCEL: @Composable ButtonScope.() -> Unit = {
        DisplayText("Vazgeç", color = PaletteTheme.palette.mutedText)
    }

    val BUTTON_CANCEL_SECONDARY: @Composable ButtonScope.() -> Unit = {
        DisplayText("Vazgeç", color = PaletteTheme.palette.mutedText)
    }

    val BUTTON_CHANGE: @Composable ButtonScope.() -> Unit = {
        DisplayText("Değiştir", color = PaletteTheme.palette.mutedText)
    }

    val BUTTON_CANCEL_DEFAULT: @Composable ButtonScope.() -> Unit = {
        DisplayText("Vazgeç", color = PaletteTheme.palette.mutedText)
    }
}
