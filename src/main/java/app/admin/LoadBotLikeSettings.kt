/*
 * Loads the bot-like settings and spreads the outcome over three Compose states: the settings DTO
 * on success, a flag for a not-found failure, and a user message for any other failure.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BotBegeniAyarDto
import kotlinx.coroutines.CoroutineScope
import app.social2.ApiException

class LoadBotLikeSettings(
    private val common: MutableState<BotBegeniAyarDto?>,
    private val modeState: MutableState<Boolean>,
    private val allowlist: MutableState<String?>,
    private val repository: AppState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val raw = ApiErrors.executeRequest(LoadBotLikeSettingsRequest(repository))

        // On failure the settings state keeps its previous value instead of being cleared.
        raw.getOrNull()?.let { common.value = it }
        // The flag is true only when the failure is an ApiException with code NOT_FOUND or
        // ROUTE_NOT_FOUND; success or any other error sets it false.
        modeState.value =
            raw.exceptionOrNull()
                ?.let { it as? ApiException }
                ?.code == "NOT_FOUND" ||
                    raw.exceptionOrNull()?.let { it as? ApiException }?.code == "ROUTE_NOT_FOUND"
        // A not-found result shows no error text, and on success exceptionOrNull is null, so the
        // message is cleared too.
        allowlist.value = if (modeState.value) null else raw.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
}
