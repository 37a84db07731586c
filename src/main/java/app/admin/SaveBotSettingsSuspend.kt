/*
 * Sends the bot like and comment settings held in the given states through
 * ApiErrors.executeRequest, then reports the outcome into Compose state. The result and the
 * message are filled from whichever side the response carries.
 */
package app.admin

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BotBegeniAyarDto

internal class SaveBotSettingsSuspend(
    private val app: AppState,
    private val enabledState: MutableState<Boolean>,
    private val likeMin: MutableIntState,
    private val likeMax: MutableIntState,
    private val commentMin: MutableIntState,
    private val commentMax: MutableIntState,
    private val loading: MutableState<Boolean>,
    private val result: MutableState<BotBegeniAyarDto?>,
    private val message: MutableState<String>,
) {
    suspend operator fun invoke() {
        val response = ApiErrors.executeRequest(
            SaveBotLikeSettingsCoroutine(
                app,
                enabledState,
                likeMin,
                likeMax,
                commentMin,
                commentMax,
            )
        )
        // Loading is cleared before the response is read, so it drops on success and on failure
        // alike.
        loading.value = false
        val dto = response.getOrNull()
        if (dto != null) {
            result.value = dto
            message.value = "Kaydedildi."
        }
        // A failure replaces message with ApiErrors' user text and leaves result as it was.
        val error = response.exceptionOrNull()
        if (error != null) {
            message.value = ApiErrors.userMessage(error)
        }
    }
}
