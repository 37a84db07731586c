/*
 * After a 1.5 s pause, restarts observing when a playing table's seat tile count differs from the
 * local rack size.
 */
package app.okey

import kotlinx.coroutines.delay

internal class PlayingTurnWatch(private val owner: OkeyTableViewModel) {
    suspend fun run() {
        delay(1500)
        val s = owner.uiState.value
        val t = s.table ?: return
        val seat = s.mySeat ?: return
        if (t.status != "playing") return
        if (t.findSeat(seat).tileCount != s.rack.size) owner.startObserving()
    }
}
