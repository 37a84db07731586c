/*
 * Suspends collecting the device store's refresh events, resetting room state on each value.
 */
package app.room2

import com.pelvalin.app.AppState

internal class RoomMessageCollector(private val app0: AppState) {
    suspend fun collect() {
        val flow = app0.deviceStore.refreshEventsFlow
        flow.collect(RoomEventHandler(app0, 1))
    }
}
