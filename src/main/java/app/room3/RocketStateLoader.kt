package app.room3

import com.pelvalin.app.data.net.RocketStateDto
import com.pelvalin.app.data.net.safeApiCall

/**
 * Fetches the room's rocket state and publishes it ([RoomViewModel.rocketState]) when the call succeeds.
 */
internal suspend fun RoomViewModel.RocketStateLoader() {
    // A failed call becomes null, so the previous rocket state stays in place rather than being
    // cleared.
    val data: RocketStateDto? = safeApiCall {
        appContainer.api.rocketState(roomId)
    }.getOrNull()
    if (data != null) {
        rocketState.value = data
    }
}
