/*
 * Reports a user for the given reason and stores either a confirmation or the API error text as
 * userState's message.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.ReportBody
import kotlinx.coroutines.flow.update

internal class ReportHandler(private val viewModel: UserViewModel, private val user: PublicUserDto, private val reason: String) {

	suspend fun report() {
		val result = ApiErrors.safeApiCall { viewModel.session.api.report(ReportBody("user", user.id, reason, null)) }
		viewModel.userState.update {
			// On failure the message becomes the error text. The busy flag is not changed here.
			val message = when (result.isSuccess) {
				true -> "Şikayetin alındı, inceleyeceğiz"
				else -> result.exceptionOrNull()?.let { e -> ApiErrors.errorMessage(e) }
			}
			it.copy(message = message)
		}
	}
}
