package app.social

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class UserLoadCollector(private val viewModel: UserViewModel) {

	/**
	 * Loading always ends here. The error is replaced on every call, so a success clears an older
	 * error.
	 */
	suspend fun load() {
		val result = ApiErrors.safeApiCall { viewModel.app.api.user(viewModel.userId) }
		// Keeps the previously loaded user when the request fails
		viewModel.userState.update { it.copy(loading = false, user = result.getOrNull() ?: (it.user), error = result.exceptionOrNull()?.let { e -> ApiErrors.errorMessage(e) }) }
	}
}
