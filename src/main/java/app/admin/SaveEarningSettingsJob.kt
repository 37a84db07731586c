/*
 * Saves earning settings by resending every loaded field unchanged, with only the final body
 * argument taken from the separate enabled flag instead of the settings object.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningSettingsBody
import com.pelvalin.app.data.net.EarningSettingsDto

internal class SaveEarningSettingsJob(
  private val repository: AppState,
  private val settings: EarningSettingsDto,
  private val enabled: Boolean,
) {
  suspend operator fun invoke() =
    repository.api.adminSetEarning(
      EarningSettingsBody(
        settings.enabled,
        settings.withdraw,
        settings.agency,
        settings.family,
        settings.kyc,
        settings.audioSaver,
        settings.withdrawDays,
        enabled,
      ),
    )
}
