package app.ui.screen

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmSettingsBody
import kotlinx.coroutines.flow.update

/**
 * Sends one DM-settings update and writes the outcome into the screen state.
 *
 * BEHAVIOR
 * - Success stores the value returned by backend as the saved policy and clears the message.
 * - Failure preserves the saved policy and stores a user-facing message.
 */
internal class LoadDmSettingsAction(
    private val viewModel: AudienceFilterViewModel,
    private val settingValue: String,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest {
            viewModel.repository.api.updateDmSettings(DmSettingsBody(callPolicy = settingValue))
        }
        // The lambda reads the latest state, so fields edited while the request was in flight are
        // kept. Only the policy and the message are replaced, and a success clears an older
        // message.
        viewModel.filterState.update {
            it.copy(
                callPolicy = result.getOrNull()?.callPolicy ?: it.callPolicy,
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
    }
}
