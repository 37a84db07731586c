/*
 * Sends a proposal to a user with the ring id and a trimmed note. It then writes the outcome
 * message into userState, clears busy, runs the matching callback and syncs room state.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ProposeCpBody
import com.pelvalin.app.data.net.PublicUserDto
import kotlinx.coroutines.flow.update

internal class ProposeCpHandler(private val viewModel: UserViewModel, private val onSent: () -> Unit, private val onInsufficientFunds: () -> Unit, private val user: PublicUserDto, private val note: String, private val ringId: String) {

	suspend fun propose() {
		val result = ApiErrors.safeApiCall {
			val trimmed = note.trim()
			// A blank note is sent as null
			viewModel.session.api.proposeCp(ProposeCpBody(user.id, if (trimmed.isBlank()) null else trimmed, ringId))
		}
		val error = result.exceptionOrNull()
		// A success gets a fixed message. INSUFFICIENT_FUNDS leaves the message null, because
		// onInsufficientFunds handles that case. Any other error shows the API's message.
		val message = when (error) {
			null -> "💍 Teklifin gönderildi. Yanıt bekleniyor"
			else -> when (ApiErrors.errorCode(error)) {
				"INSUFFICIENT_FUNDS" -> null
				else -> ApiErrors.errorMessage(error)
			}
		}
		viewModel.userState.update { it.copy(busy = false, message = message) }
		// onSent runs only after a success, and after the state update.
		when (error) {
			null -> onSent()
		}
		when (error?.let { e -> ApiErrors.errorCode(e) }) {
			"INSUFFICIENT_FUNDS" -> onInsufficientFunds()
		}
		// Runs after every attempt, whether it succeeded or failed.
		viewModel.session.syncRoomState()
	}
}
