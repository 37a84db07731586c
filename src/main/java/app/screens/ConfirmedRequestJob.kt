package app.screens

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/**
 * A request confirmed in a dialog (`app.admin.ActionRunner` kind 8: the dialog closes, then this runs): the store
 * item [code] is deleted (`admin/store/items/{code}`), as kinds 2 and 3 delete a Noka product and a frame. Nothing
 * else names the request; the code is the one String the kind hands on. [message] gets the result, [error] a failure.
 */
class ConfirmedRequestJob(
    private val app: AppState,
    private val code: String,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
) {
    suspend fun run() {
        ApiErrors.executeRequest { app.api.magazaUrunSil(code) }
            .onSuccess { deleted ->
                error.value = null
                message.value = if (deleted.owners > 0) "Silindi. ${deleted.owners} kişiden kaldırıldı." else "Silindi"
            }
            .onFailure { error.value = ApiErrors.userMessage(it) }
    }
}
