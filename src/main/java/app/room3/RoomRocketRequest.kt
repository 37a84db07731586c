/*
 * Fetches the rocket state of the view model's current room; FetchRocketState runs it.
 */
package app.room3

import com.pelvalin.app.data.net.RocketStateDto

internal class RoomRocketRequest(val viewModel: RoomViewModel) : suspend () -> RocketStateDto {
    override suspend fun invoke(): RocketStateDto = viewModel.appContainer.api.roomRocket(viewModel.roomId)
}
