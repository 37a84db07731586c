package app.ui.rows

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/**
 * The purchase screens' fixed pieces, which ButtonStyles (button texts) and IconStyles (list items) wrap as
 * composable lambdas: the cancel and "all" buttons' texts, the list's bottom spacers and its billing notes.
 */
object PurchaseLambda {
    @JvmField val cancelButton: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
    @JvmField val allButton: @Composable RowScope.() -> Unit = { Text("Tümü") }
    @JvmField val spacer160: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(160.dp)) }
    @JvmField val spacer200: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(200.dp)) }
    @JvmField val billingNotice: @Composable LazyItemScope.() -> Unit = {
        Text("Ödemeler Google Play üzerinden alınır.", Modifier.padding(16.dp), color = PaletteTheme.colors().muted)
    }
    @JvmField val purchaseNote: @Composable LazyItemScope.() -> Unit = {
        Text("Satın alınan elmaslar hesabına hemen eklenir.", Modifier.padding(16.dp), color = PaletteTheme.colors().muted)
    }
}
