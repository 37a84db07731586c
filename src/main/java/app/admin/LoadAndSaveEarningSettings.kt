/*
 * Saves the settings through SaveEarningSettingsRequest and updates four Compose states: saved
 * settings, error, status and saving flag. On success it also patches the app's cached config so
 * the feature gates change without a refetch.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AppFeaturesDto
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.EarningSettingsDto
import kotlinx.coroutines.CoroutineScope

internal class LoadAndSaveEarningSettings(
    private val app: AppState,
    private val settings: EarningSettingsDto,
    private val settingsState: MutableState<EarningSettingsDto?>,
    private val errorState: MutableState<String?>,
    private val statusState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {// Save through the admin endpoint.
        val loaded = ApiErrors.executeRequest(SaveEarningSettingsRequest(app, settings))
        // A successful response of another type goes down the error path, where exceptionOrNull is
        // null and the error becomes null.
        val result = loaded.getOrNull() as? EarningSettingsDto
        if (result != null) {
            settingsState.value = result
            errorState.value = null
            statusState.value = "Kaydedildi" // Reflect in the already-fetched config so gates update now.
            val config = app.pendingAction.value
            if (config != null) app.pendingAction.value = config.copy(
                features = (config.features
                    ?: AppFeaturesDto(null, null, null)).copy(
                    earning = EarningFeatureDto(
                        withdraw = result.enabled && result.withdraw,
                        agency = result.enabled && result.agency,
                        family = result.enabled && result.family,
                        kyc = result.enabled && result.kyc,
                    )
                )
            )
        } else {
            errorState.value = loaded.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
        }
        // The saving flag is cleared on both paths, so the save control becomes usable again.
        savingState.value = false
    }
}
