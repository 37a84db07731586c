/*
 * Requests the current room's rocket state through ApiErrors.executeRequest and stores it in
 * rocketState only on success, so a failure leaves the previous value in place.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

internal class FetchRocketState(val viewModel: RoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(RoomRocketRequest(viewModel))
        result.getOrNull()?.let { viewModel.rocketState.value = it }
    }
}
