/*
 * Runs GiftsFetcher for the view model through ApiErrors.executeRequest and returns the Result it
 * produces.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class LuckyDataLoader(val viewModel: RoomViewModel) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = ApiErrors.executeRequest(GiftsFetcher(viewModel))
}
