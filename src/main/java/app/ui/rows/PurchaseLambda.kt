package app.ui.rows

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * The purchase screens' fixed pieces, which ButtonStyles (button texts) and IconStyles (list items) wrap as
 * composable lambdas: the cancel and "all" buttons' texts, the list's bottom spacers and its billing notes.
 * Each is a plain three-argument function (scope, composer, changed), as R8's singletons were: a composable lambda
 * here would be a ComposableLambdaImpl itself, which the wrapping ComposableLambdaImpl can't call as a Function3
 * (Kotlin reads its arity as 2).
 */
object PurchaseLambda {
    private fun slot(content: @Composable () -> Unit): (Any?, Composer, Int) -> Unit = { _, composer, _ -> invokeComposable(composer, content) }

    @JvmField val cancelButton = slot { Text("Vazgeç") }
    @JvmField val allButton = slot { Text("Tümü") }
    @JvmField val spacer160 = slot { Spacer(Modifier.height(160.dp)) }
    @JvmField val spacer200 = slot { Spacer(Modifier.height(200.dp)) }
    @JvmField val billingNotice = slot {
        Text("Ödemeler Google Play üzerinden alınır.", Modifier.padding(16.dp), color = PaletteTheme.colors().muted)
    }
    @JvmField val purchaseNote = slot {
        Text("Satın alınan elmaslar hesabına hemen eklenir.", Modifier.padding(16.dp), color = PaletteTheme.colors().muted)
    }
}
