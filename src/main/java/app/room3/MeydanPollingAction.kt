/*
 * Joins the room's meydan once and publishes the answer to the given Compose state. It then
 * re-joins every 20 seconds for as long as that state still points at this room.
 */
package app.room3

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MeydanDto

suspend fun meydanPollingAction(
    roomId: Long,
    state: AppState,
    meydanState: androidx.compose.runtime.MutableState<MeydanDto?>
) {
    val response = ApiErrors.executeRequest {
        state.api.magicMeydanJoin(roomId)
    }.getOrNull()
    // If this first join fails and the state holds nothing for this room, the loop below never
    // runs.
    response?.let {

        meydanState.value = it
        
    }
    // Keep polling while the joined meydan still belongs to this room
    while (meydanState.value?.roomId == roomId) {

        kotlinx.coroutines.delay(20000)
        val poll = ApiErrors.executeRequest {
            state.api.magicMeydanJoin(roomId)
        }.getOrNull()
        // A failed poll keeps the old value, so polling goes on. An answer for another room ends
        // the loop.
        poll?.let { meydanState.value = it }
    }
}
