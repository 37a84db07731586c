package app.avatar.render

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaMagazaDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one shop request (select, drop or rent) in [scope] with the busy flag raised;
 * refreshShopCoroutine puts the answered shop or the error on screen and lowers the flag.
 */
fun requestPurchase(
    scope: CoroutineScope,
    state: MutableState<NokaMagazaDto?>,
    host: AppState,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    request: suspend () -> NokaMagazaDto,
    okMessage: String?,
) {
    loadingState.value = true
    scope.launch { refreshShopCoroutine(host, request, okMessage, state, errorState, loadingState) }
}
