/*
 * Runs the guest login through ApiErrors.executeRequest. On success it stores the returned access
 * and refresh tokens and calls onDone; on failure it shows a translated toast, with fixed text
 * when no user message is found.
 */
package app.login

import android.content.Context
import android.widget.Toast
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import app.session.Tokens
import app.resources.Translations

suspend fun AppState.guestLoginFlow(
    onDone: () -> Unit,
    context: Context,
    loading: androidx.compose.runtime.MutableState<Boolean>
) {
    ApiErrors.executeRequest {
        guestLoginBlock(container = this, context = context)
    }.fold(
        onSuccess = { res ->
            deviceStore.saveTokens(Tokens(res.tokens.accessToken, res.tokens.refreshToken))
            onDone()
        },
        onFailure = { ex ->
            Toast.makeText(context, Translations.translate(ApiErrors.userMessage(ex) ?: "Misafir girişi yapılamadı"), Toast.LENGTH_LONG).show()
        }
    )
    // This runs after both branches, so the caller's loading flag is reset whether login succeeded
    // or failed.
    loading.value = false
}
