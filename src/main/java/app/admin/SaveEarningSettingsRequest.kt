/*
 * Maps an EarningSettingsDto onto the admin earning request body and returns the raw response,
 * typed Any?, for ApiErrors.executeRequest to wrap.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningSettingsBody
import com.pelvalin.app.data.net.EarningSettingsDto

// Sends the earning settings to the admin endpoint and returns its response.
internal class SaveEarningSettingsRequest(
    private val app: AppState,
    private val settings: EarningSettingsDto,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return app.api.adminSetEarning(
            EarningSettingsBody(
                enabled = settings.enabled,
                withdraw = settings.withdraw,
                agency = settings.agency,
                family = settings.family,
                kyc = settings.kyc,
                audioSaver = settings.audioSaver,
                withdrawDays = settings.withdrawDays,
                paidDm = settings.paidDm,
            )
        )
    }
}
