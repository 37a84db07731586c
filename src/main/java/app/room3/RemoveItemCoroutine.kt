/*
 * Waits itemId + 2090 ms (10 → 2100 ms), then drops the matching flight.
 */
package app.room3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.removeItem(itemId: Int, item: GiftFlight) {
    delay(itemId + 2090L)
    giftQueue.update { q -> q.filterNot { it.id == item.id } }
}
