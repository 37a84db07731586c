/*
 * Fetches the admin panel's cash movements through ApiErrors.executeRequest and puts the outcome
 * into two Compose states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.KasaHareketleriDto

class CashTransactionsLoader(
    private val viewModel: AppState,
    private val transactionsState: MutableState<KasaHareketleriDto?>,
    private val errorState: MutableState<String?>,
) {
    suspend fun load() {
        val result = ApiErrors.executeRequest { fetchPanoKasaCoroutine(viewModel) }
        // Both states are overwritten on every call, so a new load replaces any old data and any
        // old error together.
        transactionsState.value = result.getOrNull() as KasaHareketleriDto?
        errorState.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
