package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SesAyarDto

/** The voice settings' load as `CoroutineLauncher` kind 3 starts it, beside the jeton, notice and showcase loaders. */
internal class SesSettingsLoader(
    private val repo: AppState,
    private val settingsState: MutableState<SesAyarDto?>,
    private val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { SesSettingsFetcher(repo).fetch() as SesAyarDto }
        settingsState.value = result.getOrNull()
        errorState.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
}
