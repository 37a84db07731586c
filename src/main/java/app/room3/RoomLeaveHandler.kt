/*
 * Runs RoomNoticeCoroutine for the view model through ApiErrors.executeRequest and returns its
 * Result, leaving the caller to handle success or failure.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class RoomLeaveHandler(
    private val viewModel: RoomViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> =
        ApiErrors.executeRequest(
            RoomNoticeCoroutine(viewModel, null) as suspend () -> Any?
        )
}
