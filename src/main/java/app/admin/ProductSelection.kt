package app.admin

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
 * shown or not, into [list]; a failure's text into [message], the list then left as it was.
 */
fun launchSelection(scope: CoroutineScope, app: AppState, list: MutableState<List<NokaUrunYonetimDto>?>, message: MutableState<String?>) {
    scope.launch {
        ApiErrors.executeRequest { NokaItemsFetchJob(app) }
            .onSuccess { list.value = it.items }
            .onFailure { message.value = ApiErrors.userMessage(it) }
    }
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
