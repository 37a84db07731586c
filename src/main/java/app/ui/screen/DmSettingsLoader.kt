package app.ui.screen

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class DmSettingsLoader(private val viewModel: AudienceFilterViewModel) {

    /**
     * Suspends, so it must be called from a coroutine; errors from the call reach the caller.
     */
    suspend operator fun invoke() = viewModel.repository.api.dmSettings()
}

/** Start-up job of AudienceFilterViewModel: the saved call and DM policies replace the defaults; a failure keeps them. */
class DmSettingsLoader2(private val viewModel: AudienceFilterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = executeRequest { DmSettingsLoader(viewModel)() }.getOrNull() ?: return
        viewModel.filterState.update { it.copy(callPolicy = saved.callPolicy, dmPolicy = saved.dmPolicy) }
    }
}

/** Saves the call policy picked on the settings screen; LoadDmSettingsAction writes the outcome. */
suspend fun AudienceFilterViewModel.saveCallPolicy(value: String) = LoadDmSettingsAction(this, value)()

/** Saves the DM policy picked on the settings screen; a failure shows its message. */
suspend fun AudienceFilterViewModel.saveDmPolicy(value: String) {
    val error = executeRequest { updateDmSettings(value) }.exceptionOrNull() ?: return
    filterState.update { it.copy(message = com.pelvalin.app.data.net.ApiErrors.userMessage(error)) }
}
