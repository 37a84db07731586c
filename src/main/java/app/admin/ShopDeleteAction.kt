/*
 * Deletes a store product with storeProductDeleteCall and reports the outcome in messageState. On
 * success the catalog is refreshed through refreshCatalog. On failure the message is the API's
 * user-facing error text.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.MagazaSilindiDto
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
suspend fun ShopDeleteAction(
    service: AppState,
    frameDto: CerceveYonetimDto,
    messageState: MutableState<String?>,
    scope: CoroutineScope,
    cacheState: MutableState<Any?>,
    listState: MutableState<Any?>
) {
    val result = ApiErrors.executeRequest { storeProductDeleteCall(service, frameDto) }

    result.onSuccess { value ->
        messageState.value = "Silindi." + when {
            // With owners = 3, joinParts gives "3 kişiden kaldırıldı." An owners count of 0 leaves
            // just "Silindi.".
            value.owners > 0 -> AppText.joinParts(value.owners, " ", " kişiden kaldırıldı.")
            else -> ""
        }
        // The refresh runs only after a successful delete and after the message is set. A failure
        // leaves the cached lists untouched.
        refreshCatalog(cacheState, messageState, scope, service, listState)
    }

    result.onFailure {
        messageState.value = ApiErrors.userMessage(it)
    }
}

/** Joins its parts' texts into one line: (3, " ", "kişi") gives "3 kişi". */
object AppText {
    fun joinParts(vararg parts: Any?): String = parts.joinToString("")
}
