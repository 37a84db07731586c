/*
 * Sends new game limits and shows the outcome.
 */
package app.game.ui

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.serialization.json.JsonObject

suspend fun updateLimitsFlow(viewModel: AgeVerifyViewModel, body: JsonObject) {
    val app = viewModel.app
    val r = ApiErrors.safe { app.api.updateGameLimits(body) }
    // The verifying flag is cleared before the result is checked, so it resets on success and on
    // failure alike.
    viewModel.isVerifying.value = false
    r.getOrNull()?.let {
        viewModel.pendingAge.value = it
        // The message depends on whether the response carries a pending change: if it does, one
        // fixed text is shown, and if not, the other.
        viewModel.verifyResult.value = if (it.pending != null) "Sıkılaştırma hemen, gevşetme 24 saat sonra geçerli olur" else "Limitlerin kaydedildi"
    } ?: run {
        viewModel.verifyResult.value = r.exceptionOrNull()?.let { ApiErrors.msg(it) }
    }
}
