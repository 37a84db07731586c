package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

// Writes the first three pinned room ids into the slots.
private suspend fun AppState.RoomPinsLoader2(pins: MutableList<String?>) {
    // A failed request or fewer ids leaves remaining slots unchanged; pins needs three entries.
    ApiErrors.executeRequest { api.getRoomPins() }.getOrNull()
        ?.roomIds
        ?.forEachIndexed { index, id -> if (index < 3) pins[index] = id.toString() }
}
