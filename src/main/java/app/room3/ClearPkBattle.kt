/*
 * Waits 8 seconds, then clears uiState.pk only if it still has dto's id, so a newer battle shown
 * meanwhile survives. A failed compareAndSet retries against the fresh state.
 */
package app.room3

import com.pelvalin.app.data.net.PkBattleDto
import kotlinx.coroutines.delay

class ClearPkBattle(private val room: RoomViewModel, private val dto: PkBattleDto) {
    suspend operator fun invoke() {
        delay(8000L)
        while (true) {
            val current = room.uiState
            val s = current.value
            val updated =
                if (s.pk?.id == dto.id) {
                    s.copy(pk = null)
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
