/*
 * Sends the room pins request, always with an empty pin list.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomPinsBody

internal class SetRoomPinsAction(
    private val repository: AppState,
) {
    // SetRoomPins action
    suspend operator fun invoke() = repository.api.adminSetRoomPins(RoomPinsBody(emptyList()))
}
