/*
 * Asks the API to start a conversation with a user. On success it passes the conversation id to
 * onConversation. Otherwise it writes an error message into userState.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.StartConversationBody
import kotlinx.coroutines.flow.update

internal class StartConversationHandler(private val onConversation: (Long) -> Unit, private val viewModel: UserViewModel, private val user: PublicUserDto) {

	suspend fun start() {
		val result = ApiErrors.safeApiCall { viewModel.session.api.startConversation(StartConversationBody(user.id)) }
		when (val conversation = result.getOrNull()) {
			null -> viewModel.userState.update {
				// DM_NOT_ALLOWED and USER_BLOCKED get fixed texts. Any other code falls back to
				// the API error message.
				val message = when (result.exceptionOrNull()?.let { e -> ApiErrors.errorCode(e) }) {
					"DM_NOT_ALLOWED" -> "Bu kişi şu an mesaj almıyor."
					"USER_BLOCKED" -> "Engelleme olduğu için mesaj gönderilemiyor"
					else -> result.exceptionOrNull()?.let { e -> ApiErrors.errorMessage(e) }
				}
				it.copy(message = message)
			}
			else -> onConversation(conversation.id)
		}
	}
}
