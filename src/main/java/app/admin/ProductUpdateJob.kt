/*
 * Updates one Noka product, shows either the given success text or the error's user message, and
 * reloads the product list only when the update succeeded.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaUrunGuncelleBody
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun ProductUpdateJob(
    fallbackMessage: String,
    container: AppState,
    productId: Long,
    body: NokaUrunGuncelleBody,
    messageState: MutableState<String?>,
    scope: CoroutineScope,
    resultState: MutableState<List<NokaUrunYonetimDto>?>,
) {
    val result = ApiErrors.executeRequest { NokaProductUpdate(container, productId, body)() }
    val failed = result.isFailure
    // fallbackMessage is the text shown on success, while a failure shows ApiErrors.userMessage
    // for its exception.
    val message = if (failed) {
        result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    } else {
        fallbackMessage
    }
    messageState.value = message
    // Only a successful update reloads resultState through launchSelection, so a failure leaves
    // the current list untouched.
    if (!failed) {
        launchSelection(scope, container, resultState, messageState)
    }
}
