/*
 * Loads VIP products into listState and then entrance products into dealersState. Each failure
 * writes its message to errorState, so a second failure replaces the first.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

class LoadListsAction(
    val listState: MutableState<List<*>>,
    val errorState: MutableState<String?>,
    val dealersState: MutableState<List<*>>,
    val services: AppState
) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest { VipProductsLoader(services)() }
            .onSuccess { listState.value = it.items }
            .onFailure { errorState.value = ApiErrors.errorMessage(it) }
        // This request still runs when the first one fails, because executeRequest captures the
        // failure in its result.
        ApiErrors.executeRequest { EntranceProductsLoader(services)() }
            .onSuccess { dealersState.value = it.items }
            .onFailure { errorState.value = ApiErrors.errorMessage(it) }
    }
}
