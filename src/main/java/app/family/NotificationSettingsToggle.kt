/*
 * Sends the chat notification change through NotificationSettingsUpdate, which passes the negated
 * enabled flag, then records the outcome in the view model's state.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NotificationSettingsDto
import kotlinx.coroutines.flow.update

/** Sends the notification toggle; stores the returned setting with a message, or the error message. */
internal class NotificationSettingsToggle(
    private val viewModel: FamilyChatViewModel,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        val result = ApiErrors.run { NotificationSettingsUpdate(viewModel, enabled).invoke() }
        val dto = result.getOrNull()
        // On success, notifyOn takes the server's familyChat value rather than enabled, and the
        // message matches that value.
        viewModel.state.update {
            if (dto != null) {
                it.copy(
                    notifyOn = dto.familyChat,
                    message = if (dto.familyChat) "Aile sohbeti bildirimleri açıldı"
                    else "Aile sohbeti bildirimleri kapatıldı",
                )
            } else {
                // On failure, notifyOn is kept and message becomes ApiErrors.userMessage of the
                // error.
                it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
            }
        }
    }
}
