/*
 * Runs a request that changes the shop, then stores the returned shop and a success or error
 * message, syncs the room state and clears the loading flag.
 */
package app.avatar.render

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaMagazaDto

suspend fun refreshShopCoroutine(
    host: AppState,
    delegate: suspend () -> NokaMagazaDto,
    message: String?,
    shopState: MutableState<NokaMagazaDto?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    val result = ApiErrors.executeRequest { delegatingCoroutine(delegate) }
    // On success the shop is replaced, and a non-null message is written into the error state,
    // which therefore also carries success text.
    result.getOrNull()?.let {
        shopState.value = it
        if (message != null) errorState.value = message
    }
    // Unlike fetchShopCoroutine, a failure leaves the previous shop in place.
    result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
    // This step runs whether the result succeeded or failed, and the loading flag is cleared last.
    host.syncRoomState()
    loadingState.value = false
}
