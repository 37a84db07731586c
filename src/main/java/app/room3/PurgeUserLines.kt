/*
 * After 2.4 seconds, drops from giftEventsFlow every entry whose userId equals the value in
 * timeoutMillis, or equals excludedId when that is set. A failed compareAndSet refilters the fresh
 * list.
 */
package app.room3

import kotlinx.coroutines.delay

class PurgeUserLines(private val room: RoomViewModel, private val timeoutMillis: Long, private val excludedId: Long?) {
    suspend operator fun invoke() {
        delay(2400L)
        while (true) {
            val current = room.giftEventsFlow
            val s = current.value
            val next = s.filterNot {
                it.userId == timeoutMillis || (excludedId != null && it.userId == excludedId)
            }
            if (current.compareAndSet(
                    s.also {
                    },
                    next
                )
            ) break
        }
    }
}
