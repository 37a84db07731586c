/*
 * Waits 1460 ms, then adds one to cache.lock for the receiver, but only if trackUsage is false and
 * findVisible finds the receiver. A missing count starts at 1.
 */
package app.room3

import kotlinx.coroutines.delay

class DelayedCounter(
    private val trackUsage: Boolean,
    private val cache: ItemCache,
    private val key: GiftFlight,
) {
    suspend fun run() {
        delay(1460)
        if (!trackUsage && cache.findVisible(key.receiverId) != null) {
            val recId = key.receiverId
            cache.lock[recId] = cache.lock[recId]?.plus(1) ?: 1
        }
    }
}
