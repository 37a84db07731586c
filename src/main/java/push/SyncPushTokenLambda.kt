/*
 * Registers the device's messaging token and locale with the server in a coroutine on the
 * manager's scope, and keeps the token only when registration succeeds.
 */
package push

import com.google.firebase.messaging.FirebaseMessaging
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PushDeviceBody
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

fun PushManager.syncPushToken(knownToken: String?) {
    scope.launch {
        // A null knownToken triggers a fetch, and a failed fetch ends the coroutine without a
        // request.
        val currentToken = knownToken ?: runCatching {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            val tokenSource = messaging.token
            tokenSource.await()
        }.getOrNull() ?: return@launch
        // A tag such as "en-US" passes unchanged, while longer tags are cut to their first 16
        // characters.
        val locale = Locale.getDefault().toLanguageTag().take(16)
        val body = PushDeviceBody(currentToken, locale = locale)
        val response = ApiErrors.executeRequest {
            api.registerPush(body)
        }
        // On failure, token keeps its previous value.
        if (response.isSuccess) {
            token = currentToken
        }
    }
}
