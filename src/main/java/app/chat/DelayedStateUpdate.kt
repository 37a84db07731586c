/*
 * Waits 4 seconds, then sets partnerTyping to false. update copies the state current at that
 * moment, so other fields changed during the wait are kept.
 */
package app.chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** 4 sn bekleyip durumu güncelleyen sarmalayıcı. */
class DelayedStateUpdate(private val holder: DmViewModel) {
    suspend operator fun invoke() {
        delay(4000)
        holder.stateFlow.update { it.copy(partnerTyping = false) }
    }
}
