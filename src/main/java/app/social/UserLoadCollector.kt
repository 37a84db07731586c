/*
 * Loads the view model's user into userState and ends loading. On failure it sets error to the
 * failure message; on success it sets error to null.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class UserLoadCollector(private val viewModel: UserViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val result = ApiErrors.safeApiCall { viewModel.session.api.user(viewModel.userId) }
		// Keeps the previously loaded user when the request fails
		viewModel.userState.update { it.copy(loading = false, user = result.getOrNull() ?: (it.user), error = result.exceptionOrNull()?.let { e -> ApiErrors.errorMessage(e) }) }
	}
}
