package push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.PushTokenBody
import app.ui.user.g_2
import app.ui.user.i_2
import app.notifications.n
import x4.r_2

class PushManager(
    val context: Context,
    val api: LuckyApi,
    val scope: v7.c_2,
) {
    val isConfigured = S6.o
        .G(
            "",
            "",
            "",
            "",
        ).none { n7.o.k0(it) }
    var token: String? = null

    fun initializeFirebase(): Boolean {
        if (!isConfigured) return false
        // The registered apps are copied under the g_2.j lock and checked after it is released.
        val apps = synchronized(g_2.j) {
            ArrayList(g_2.k.values)
        }
        // Options are set only when no app exists yet, so repeated calls do not register again.
        if (apps.isEmpty()) {
            r_2.e("", "ApplicationId must be set.")
            r_2.e("", "ApiKey must be set.")
            val options = i_2("", "", null, null, "", null, "")
            g_2.f(context, options)
        }
        return true
    }

    suspend fun refreshPushToken() {
        if (!initializeFirebase()) return
        // A cached token is reused. Otherwise any failure while fetching ends the call without
        // unregistering.
        val currentToken = token ?: runCatching {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(g_2.b())
            }
            val tokenSource = V4.i_2<String>()
            messaging.f.execute(j4.d_2(messaging, 15, tokenSource))
            tokenSource.a.n()
        }.getOrNull() ?: return
        ApiErrors.executeRequest {
            api.unregisterPush(PushTokenBody(currentToken))
        }
        // The token is cleared once executeRequest returns, whatever its result.
        token = null
    }

    companion object
}
