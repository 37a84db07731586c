/*
 * Draws one policy section: reads the current call or DM policy from the settings state and hands
 * it to VisibilityOptions with a SettingsStateUpdater, so a pick both updates the view model's
 * state and starts a save.
 */
package app.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Body of a policy section; [kind] 0 edits the call policy, otherwise the DM policy. */
internal class PolicySectionContent(
    private val viewModel: AudienceFilterViewModel,
    private val settingsState: State<SettingsState>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any kind other than 0, not only 1, edits the DM policy.
        when (kind) {
            0 -> {
                val callPolicy = settingsState.value.callPolicy
                val callCb = SettingsStateUpdater(viewModel, 0)
                VisibilityOptions(current = callPolicy, onChange = callCb)
            }
            else -> {
                val dmPolicy = settingsState.value.dmPolicy
                val dmCb = SettingsStateUpdater(viewModel, 1)
                VisibilityOptions(current = dmPolicy, onChange = dmCb)
            }
        }
    }
}
