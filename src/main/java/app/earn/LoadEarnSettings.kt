/*
 * Loads earn settings through ApiErrors.executeRequest. On success it stores the DTO in
 * settingsState; on failure it passes a user-readable message to onFailure and then calls onDone.
 */
package app.earn

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EarnSettingsDto

class LoadEarnSettings(
    private val viewModel: AppState,
    private val settingsState: MutableState<EarnSettingsDto?>,
    private val onFailure: (String) -> Unit,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        // The request's outcome is chained, so exactly one of the success or failure branches runs
        // for each call.
        ApiErrors.executeRequest {
            FetchEarnSettings(viewModel)()
        }.onSuccess {
            settingsState.value = it
        }.onFailure {
            onFailure(ApiErrors.userMessage(it))
            // Yalnızca hata durumunda çağrılır.
            onDone()
        }
    }
}
