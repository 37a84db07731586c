/*
 * Wraps the message text in SupportMessageBody, sends it through the view model's API and returns
 * the response.
 */
package app.earn

import com.pelvalin.app.data.net.SupportMessageBody

class SendSupportMessageCoroutine(private val repo: ChatComposerViewModel, private val message: String) {
    suspend operator fun invoke() = repo.appState.api.sendSupportMessage(SupportMessageBody(message))
}
