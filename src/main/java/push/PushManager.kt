/*
 * Sets up the default FirebaseApp when none exists and all four settings are non-blank, and keeps
 * in token the messaging token last registered with the server. syncPushToken, in the same
 * package, registers a token and stores it on success. refreshPushToken sends the cached or newly
 * fetched token to unregisterPush and then clears token.
 */
package push

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.PushTokenBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class PushManager(
    val context: Context,
    val api: LuckyApi,
    val scope: CoroutineScope,
) {
    /**
     * isConfigured is true only when none of the four values is blank, and it is fixed at
     * construction.
     */
    val isConfigured = kotlin.collections
        .listOf(
            "",
            "",
            "",
            "",
        ).none { it.isBlank() }
    var token: String? = null

    fun initializeFirebase(): Boolean {
        if (!isConfigured) return false
        // The registered apps are copied under FirebaseApp's lock and checked after it is released.
        val apps = FirebaseApp.getApps(context)
        // A repeated call leaves an already registered app in place instead of initializing
        // another one.
        if (apps.isEmpty()) {
            // build() insists that the application id and the API key are set.
            val options = FirebaseOptions.Builder().setApplicationId("").setApiKey("")
                .setGcmSenderId("").setProjectId("").build()
            FirebaseApp.initializeApp(context, options)
        }
        return true
    }

    suspend fun refreshPushToken() {
        if (!initializeFirebase()) return
        // A cached token is used as it is. Otherwise any exception from getInstance or await,
        // cancellation included, becomes null, and the method returns without contacting the
        // server.
        val currentToken = token ?: runCatching {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            val tokenSource = messaging.token
            tokenSource.await()
        }.getOrNull() ?: return
        ApiErrors.executeRequest {
            api.unregisterPush(PushTokenBody(currentToken))
        }
        // token is cleared once executeRequest returns, whatever the response.
        token = null
    }

    companion object
}
