package app.ui.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Applies a value picked on the settings screen to [viewModel]'s state; [kind] selects the field. */
internal class SettingsStateUpdater(
    private val viewModel: AudienceFilterViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            // State is updated before the save is launched, so the pick shows at once; a failed
            // save does not revert it here.
            0 -> {
                viewModel.filterState.update { it.copy(callPolicy = value) }
                // Runs in viewModelScope, so the save is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.saveCallPolicy(value) }
            }
            1 -> {
                viewModel.filterState.update { it.copy(dmPolicy = value) }
                viewModel.viewModelScope.launch { viewModel.saveDmPolicy(value) }
            }
            // The picked value is not used here; only the message is shown.
            else -> viewModel.filterState.update { it.copy(message = "E-posta hesabına bağlandı") }
        }
    }
}
