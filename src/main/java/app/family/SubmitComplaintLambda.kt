/*
 * Sends a report on the detail screen's chat id with the user's text, then writes an error text or
 * a fixed success text into the UI state message.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ReportBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Reports a moment and puts the outcome into the screen message. */
class SubmitComplaintLambda(private val viewModel: DetailViewModel, private val text: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(`$this$invoke`: CoroutineScope) {
    // On failure the text comes from ApiErrors.userMessage for the thrown error; the state changes
    // only after the request finishes.
    ApiErrors.executeRequest({ viewModel.app.api.report(ReportBody("moment", viewModel.chatId, text, null)) }).let { result -> viewModel.uiState.update { it.copy(message = if (result.isFailure) result.exceptionOrNull()?.let { err -> ApiErrors.userMessage(err) } else "\u015eikayetin al\u0131nd\u0131, inceleyece\u011fiz") } }
  }
}
