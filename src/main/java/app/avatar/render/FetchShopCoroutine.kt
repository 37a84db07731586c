/*
 * Loads the shop through ApiErrors.executeRequest and writes the result into Compose state.
 */
package app.avatar.render

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaMagazaDto

suspend fun fetchShopCoroutine(
    host: AppState,
    shopState: MutableState<NokaMagazaDto?>,
    errorState: MutableState<String?>,
) {
    val result = ApiErrors.executeRequest { loadShopContinuation(host) }
    // On failure getOrNull gives null, so the shop state is cleared as well.
    shopState.value = result.getOrNull()
    // Only a failure writes the error state; a success leaves any earlier message there.
    result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
}
