/*
 * Opens a randomly chosen audio room through the navigator.
 */
package app.feed

import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

object RandomRoomPicker {
    suspend fun pick(repository: AppState, listener: AppNavigator) {
        val rooms = ApiErrors.executeRequest { AudioRoomsLoader(repository) }.getOrNull()?.items.orEmpty()
        // A failed request gives an empty list, randomOrNull returns null and nothing opens.
        rooms.randomOrNull()?.let { listener.openRoom(it.id) }
    }
}
