package app.admin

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
