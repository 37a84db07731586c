/*
 * Fetches the gift wall for the view model's user and stores it in userState. If the request
 * fails, the state is left untouched.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class GiftWallLoader(private val viewModel: UserViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val result = ApiErrors.safeApiCall { viewModel.session.api.giftWall(viewModel.userId, 12) }
		result.getOrNull()?.let { w ->
			viewModel.userState.update { it.copy(giftWall = w) }
		}
	}
}
