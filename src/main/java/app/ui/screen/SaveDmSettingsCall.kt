/*
 * Sends settingValue as callPolicy in one DM-settings update and returns the API response as is,
 * without error mapping or state updates.
 */
package app.ui.screen

import com.pelvalin.app.data.net.DmSettingsBody

internal class SaveDmSettingsCall(
    private val viewModel: AudienceFilterViewModel,
    private val settingValue: String,
) {
    suspend operator fun invoke() = viewModel.repository.api.updateDmSettings(
        DmSettingsBody(callPolicy = settingValue),
    )
}
