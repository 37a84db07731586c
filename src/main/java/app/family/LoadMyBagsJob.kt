/*
 * Loads a BaglarimDto via FetchMyBondsSuspend under ApiErrors.executeRequest into bags.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BaglarimDto
import androidx.compose.runtime.MutableState

class LoadMyBagsJob(
    private val repository: AppState,
    private val bags: MutableState<BaglarimDto?>
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest(FetchMyBondsSuspend(repository)::run)
        // On failure getOrNull is null and the return leaves the earlier value of bags as it was.
        bags.value = result.getOrNull() ?: return
    }
}
