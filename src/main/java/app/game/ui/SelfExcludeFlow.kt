/*
 * Starts self-exclusion, either for a number of days or permanently, and reports the outcome.
 */
package app.game.ui

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SelfExclusionBody

suspend fun selfExcludeFlow(viewModel: AgeVerifyViewModel, days: Int?) {
    val api = viewModel.app.api
    // A null days value means permanent exclusion.
    val body = if (days == null) SelfExclusionBody(permanent = true) else SelfExclusionBody(days = days)
    val r = ApiErrors.safe { api.selfExclude(body) }
    // On success the response goes to pendingAge along with a fixed message. On failure the
    // message is the error text, or null if there is none.
    r.getOrNull()?.let { viewModel.pendingAge.value = it; viewModel.verifyResult.value = "Oyunlardan uzak durma başladı" } ?: run { viewModel.verifyResult.value = r.exceptionOrNull()?.let { ApiErrors.msg(it) } }
}
