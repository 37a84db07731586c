/*
 * Loads earning settings through LoadEarning inside ApiErrors.executeRequest and writes either the
 * DTO or a user-facing error into two Compose states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EarningSettingsDto
import kotlinx.coroutines.CoroutineScope

class LoadEarningSettings(
    private val repository: AppState,
    private val earningState: MutableState<EarningSettingsDto?>,
    private val errorState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val raw = ApiErrors.executeRequest(LoadEarning(repository))

        // A failure yields null here, which clears earlier settings; the error text is shown only
        // while the settings state is null.
        earningState.value = raw.getOrNull() as EarningSettingsDto?
        errorState.value =
            if (earningState.value == null) raw.exceptionOrNull()?.let(ApiErrors::userMessage) else null
    }
}
