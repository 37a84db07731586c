/*
 * Suspends on the app API's earn-settings call and returns its DTO as is.
 */
package app.earn

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarnSettingsDto

// Hakediş ayarlarını getirir.
class FetchEarnSettings(val viewModel: AppState) {
    suspend operator fun invoke(): EarnSettingsDto = viewModel.api.earnSettings()
}
