/*
 * Builds one request body from the enabled flag and the like and comment min/max counters, and
 * returns the settings the API sends back.
 */
package app.admin

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BotBegeniAyarBody
import com.pelvalin.app.data.net.BotBegeniAyarDto

// Bot beğeni ayarlarını kaydeder.
class SaveBotLikeSettingsCoroutine(
    private val app: AppState,
    private val enabledState: MutableState<Boolean>,
    private val likeMin: MutableIntState,
    private val likeMax: MutableIntState,
    private val commentMin: MutableIntState,
    private val commentMax: MutableIntState,
) : suspend () -> BotBegeniAyarDto {
    /**
     * States are read when invoked, not at construction, so edits made before invocation are sent.
     */
    override suspend fun invoke(): BotBegeniAyarDto =
        app.api.setBotBegeniAyar(BotBegeniAyarBody(enabledState.value, likeMin.intValue, likeMax.intValue, commentMin.intValue, commentMax.intValue))
}
