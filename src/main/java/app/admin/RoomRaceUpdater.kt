/*
 * Sends raceBody to the API's updateAdminRoomRace through the view model's container and returns
 * its result.
 */
package app.admin

import com.pelvalin.app.data.net.RoomRaceUpdateBody

class RoomRaceUpdater(private val viewModel: AdminViewModel, private val raceBody: RoomRaceUpdateBody) {
    suspend operator fun invoke() = viewModel.appContainer.api.updateAdminRoomRace(raceBody)
}
