/*
 * After 5 seconds, clears uiState.okeyIkram only if it still has battle's id, leaving any newer
 * one in place. A failed compareAndSet retries against the fresh state.
 */
package app.room3

import app.okey.OkeyIkram
import kotlinx.coroutines.delay

class ClearPkBattleByItem(private val room: RoomViewModel, private val battle: OkeyIkram) {
    suspend operator fun invoke() {
        delay(5000L)
        while (true) {
            val current = room.uiState
            val s = current.value
            val updated =
                if (s.okeyIkram?.id == battle.id) {
                    s.copy(okeyIkram = null)
                } else {
                    s
                }
            if (current.compareAndSet(
                    s.also {
                    },
                    updated
                )
            ) break
        }
    }
}
