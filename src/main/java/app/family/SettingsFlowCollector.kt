/*
 * Copies familyChat from each emission of the music controller's settings flow into notifyOn. The
 * call suspends until the flow completes or the coroutine is cancelled.
 */
package app.family

import kotlinx.coroutines.flow.update

class SettingsFlowCollector(private val viewModel: FamilyChatViewModel) {
    suspend operator fun invoke() {
        viewModel.session.musicController.settingsFlow.collect { settings ->
            viewModel.state.update { it.copy(notifyOn = settings.familyChat) }
        }
    }
}
