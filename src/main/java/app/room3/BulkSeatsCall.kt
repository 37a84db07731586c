/*
 * A no-argument suspend call that posts one bulk seat action for the view model's room and returns
 * the server's response.
 */
package app.room3

import com.pelvalin.app.data.net.BulkSeatsBody
import com.pelvalin.app.data.net.BulkSeatsResponse

internal class BulkSeatsCall(
    private val viewModel: RoomViewModel,
    private val action: String,
) : suspend () -> BulkSeatsResponse {
    override suspend fun invoke(): BulkSeatsResponse {
        return viewModel.appContainer.api.bulkSeats(viewModel.roomId, BulkSeatsBody(action = action))
    }
}
