/*
 * Fetches the admin room pins list through the shared app state.
 */
package app.admin

import com.pelvalin.app.AppState

class RoomPinsLoader(
    private val repo: AppState
) {
    suspend operator fun invoke() = repo.api.adminRoomPins()
}
