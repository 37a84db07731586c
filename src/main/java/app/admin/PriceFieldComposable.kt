package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dealer.StatCell as SettingsRow
import app.login.invokeComposable

/** Dolar ve TL karşılığını yan yana gösterir; boş değer "—" olarak yazılır. */
internal fun LazyListScope.priceField(dolar: String, tl: String) {
    item { PriceRow(dolar, tl) }
}

/** [priceField]'s row. */
@Composable
private fun PriceRow(dolar: String, tl: String) {
        // Equal 1f weights give each row half the width left after the 10.dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Only an empty string becomes "—"; a blank one such as " " is shown as is.
            SettingsRow("Dolar karşılığı", dolar.takeIf { it.isNotEmpty() } ?: "—", Modifier.weight(1f))
            SettingsRow("TL karşılığı", tl.takeIf { it.isNotEmpty() } ?: "—", Modifier.weight(1f))
        }
}

/** [priceField]'s row as a list item's content (app.auth.ContentBuilder's withdraw row, [kind] 1): dollars and lira. */
class PriceFieldComposable(private val dolar: String, private val tl: String, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) { PriceRow(dolar, tl) }
}

/** Resim düğmesinin yazısı: resim yoksa "<etiket> resmi seç", varsa "<etiket>: değiştir". */
internal fun imagePickLabel(resimAdi: String?, label: String): @Composable RowScope.() -> Unit = {
    Text(label + if (resimAdi == null) " resmi seç" else ": değiştir")
}
