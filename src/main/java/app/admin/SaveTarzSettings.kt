/*
 * Saves Tarzland settings by sending a JSON body through UpdateTarzlandSettings inside
 * ApiErrors.executeRequest. It then updates three Compose states: the saving flag, the returned
 * response and a status message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TlAyarCevapDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

class SaveTarzSettings(
    private val repository: AppState,
    private val body: JsonObject,
    private val savingState: MutableState<Boolean>,
    private val resultState: MutableState<TlAyarCevapDto?>,
    private val messageState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    /** FarmSettingsSaver's order, with the continuation slot its decompiled lambda carried (unused) last. */
    constructor(
        repository: AppState, body: JsonObject, savingState: MutableState<Boolean>, resultState: MutableState<TlAyarCevapDto?>,
        messageState: MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, body, savingState, resultState, messageState)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The request's outcome comes back wrapped, so failures are read through exceptionOrNull
        // instead of being thrown here.
        val raw = ApiErrors.executeRequest(UpdateTarzlandSettings(repository, body))

        // The saving flag is cleared before either branch, so the busy state ends on success and
        // on failure alike.
        savingState.value = false
        (raw.getOrNull() as TlAyarCevapDto?)?.let { resultState.value = it; messageState.value = "Kaydedildi." }
        // A failure leaves the previous response in place and replaces the message with the error
        // text; success instead stores the response and sets "Kaydedildi.".
        raw.exceptionOrNull()?.let { messageState.value = ApiErrors.userMessage(it) }
    }
}
