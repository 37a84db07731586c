/*
 * Loads notification settings once and copies familyChat into state's notifyOn. A failed request
 * is ignored, and state stays unchanged.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class NotificationSettingsLoader(private val viewModel: FamilyChatViewModel) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest { NotificationSettingsFetcher(viewModel)() }.onSuccess { settings ->
            viewModel.state.update { it.copy(notifyOn = settings.familyChat) }
        }
    }
}
