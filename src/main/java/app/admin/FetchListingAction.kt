/*
 * Fetches listings through ApiErrors.executeRequest and writes either the items or the failure's
 * user message into the given states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaUrunYonetimDto

internal suspend fun fetchListing(
    service: AppState,
    dtoState: MutableState<List<NokaUrunYonetimDto>>,
    errorState: MutableState<String?>,
) {
    val result =
        ApiErrors.executeRequest {
            NokaItemsFetchJob(container = service)
        }
    result.getOrNull()?.let { dtoState.value = it.items }
    // A success never clears errorState, so an older message stays shown.
    result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
}
