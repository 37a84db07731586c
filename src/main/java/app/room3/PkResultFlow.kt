package app.room3

import app.arena.PkMatchState
import kotlinx.coroutines.flow.MutableStateFlow

/** The PK result on show (RoomViewModel.chatFlow2): emitPkResult emits it, RoomTimerLoop resets it once the ended match leaves. */
class PkResultFlow {
    val result: MutableStateFlow<PkMatchState?> = MutableStateFlow(null)

    fun emit(ended: PkMatchState) {
        result.value = ended
    }

    fun cancelAndReset() {
        result.value = null
    }
}
