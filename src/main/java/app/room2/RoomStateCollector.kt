/*
 * Suspends collecting music controller events, passing each as a RoomEvent2 to handleEvent.
 */
package app.room2

import com.pelvalin.app.AppState

internal class RoomStateCollector(private val app0: AppState) {
    suspend fun collect() {
        val flow = app0.musicController.events
        flow.collect(RoomEventHandler(app0, 0))
    }
}
