package push

import com.google.firebase.messaging.FirebaseMessaging
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PushDeviceBody
import app.ui.user.g_2
import app.notifications.n
import java.util.Locale
import q7.y

/**
 * The work runs in scope. A null knownToken triggers a fetch, and if the fetch fails, registration
 * is skipped.
 */
fun PushManager.syncPushToken(knownToken: String?) {
    scope.y {
        val currentToken = knownToken ?: runCatching {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(g_2.b())
            }
            val tokenSource = V4.i_2<String>()
            messaging.f.execute(j4.d_2(messaging, 15, tokenSource))
            tokenSource.a.n()
        }.getOrNull() ?: return@y
        val locale = n7.o.D0(16, Locale.getDefault().toLanguageTag())
        val body = PushDeviceBody(currentToken, locale)
        val response = ApiErrors.executeRequest {
            api.registerPush(body)
        }
        // On failure the token stays unset, so refreshPushToken will fetch one itself.
        if (response.isSuccess) {
            token = currentToken
        }
    }
}
