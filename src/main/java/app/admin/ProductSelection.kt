package app.admin

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The Noka product categories the admin picks from: the server's key and its label. */
@JvmField
val categoryOptions = listOf("karakter" to "Karakter", "evcil" to "Evcil")

/**
 * The admin's Noka product list loaded again after an add, a change or a delete: every product,
 * shown or not, into [list]; a failure's text into [message], the list then left as it was (the first commit's
 * [fetchListing]).
 */
@Suppress("UNCHECKED_CAST")
fun launchSelection(scope: CoroutineScope, app: AppState, list: MutableState<List<NokaUrunYonetimDto>?>, message: MutableState<String?>) {
    scope.launch { fetchListing(app, list as MutableState<List<NokaUrunYonetimDto>>, message) }
}

/** The rent days a Noka product's form holds, 1 to 3650 (the store forms' range); else null, which keeps its save off. */
fun parseDayCount(text: String): Int? = text.trim().toIntOrNull()?.takeIf { it in 1..3650 }

/**
 * A Noka product's gender as a drop-down (its restart lambda: AdminComposableCaller kind 2): [gender] on its button, the
 * menu open while [expanded] ([onVisibleChange]); "Kız" and "Erkek" are the first commit's [GenderSelectAction] kinds 0 and 1.
 */
@Composable
fun AudienceSelector(expanded: Boolean, gender: String, onVisibleChange: (Boolean) -> Unit, onSelect: (String) -> Unit) {
    Box {
        TextButton(onClick = { onVisibleChange(true) }) { Text(when (gender) { "kiz" -> "Kız"; "erkek" -> "Erkek"; else -> gender.ifBlank { "Cinsiyet" } }) }
        DropdownMenu(expanded, { onVisibleChange(false) }) {
            DropdownMenuItem({ Text("Kız") }, GenderSelectAction(onVisibleChange, onSelect, 0) as () -> Unit)
            DropdownMenuItem({ Text("Erkek") }, GenderSelectAction(onVisibleChange, onSelect, 1) as () -> Unit)
        }
    }
}

/**
 * A Noka product's detail (app.room.SwitchLambda kind 5): the admin's product list loaded, the one of [code]
 * shown (name, kind, price, rent days); "Seç" hands it to [onPick], [onDismiss] closes the sheet.
 */
@androidx.compose.runtime.Composable
fun ProductDetailSheet(app: AppState, code: String, onDismiss: () -> Unit, onPick: (NokaUrunYonetimDto) -> Unit) {
    val product = androidx.compose.runtime.produceState<NokaUrunYonetimDto?>(null, code) {
        value = ApiErrors.executeRequest { NokaItemsFetchJob(app) }.getOrNull()?.items?.firstOrNull { it.code == code }
    }.value
    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
        if (product == null) androidx.compose.material3.Text(code)
        else {
            androidx.compose.material3.Text("${product.name} · ${categoryOptions.firstOrNull { it.first == product.kind }?.second ?: product.kind}")
            androidx.compose.material3.Text("💎${product.priceDiamond} · ${product.rentDays} gün" + if (product.vip) " · VIP" else "")
            androidx.compose.material3.TextButton(onClick = { onPick(product) }) { androidx.compose.material3.Text("Seç") }
        }
        androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text("Kapat") }
    }
}

/** Two text fields side by side (app.room.SwitchLambda kind 4): [first] edited through [onFirst], [second] through [onSecond]. */
@androidx.compose.runtime.Composable
fun InputFieldPair(first: String, onFirst: (String) -> Unit, second: String, onSecond: (String) -> Unit) {
    androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
        androidx.compose.material3.OutlinedTextField(first, onFirst, androidx.compose.ui.Modifier.weight(1f), singleLine = true)
        androidx.compose.material3.OutlinedTextField(second, onSecond, androidx.compose.ui.Modifier.weight(1f), singleLine = true)
    }
}

/** A Noka product's picture (app.room.ComposeDispatchA kind 5): [url]'s image under [label]; a tap runs [onClick] while [enabled]. */
@androidx.compose.runtime.Composable
fun ProductImage(label: String, url: String, enabled: Boolean, modifier: androidx.compose.ui.Modifier, onClick: () -> Unit) {
    androidx.compose.foundation.layout.Column(modifier.clickable(enabled = enabled, onClick = onClick), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        coil.compose.AsyncImage(url, label, androidx.compose.ui.Modifier.size(72.dp))
        androidx.compose.material3.Text(label)
    }
}
