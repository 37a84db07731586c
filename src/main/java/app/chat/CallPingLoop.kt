/*
 * Pings an active DM call every 15 seconds, mirroring price and charged minutes into shared state
 * and hanging up when the server reports it inactive.
 */
package app.chat

import com.pelvalin.app.data.net.CallPingDto
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.delay

suspend fun callPingLoop(viewModel: DmViewModel) {
    val appContainer = viewModel.appContainer
    val stateFlow = viewModel.stateFlow
    val initialPhase = stateFlow.value.call?.phase
    // Returns at once unless the call is already active.
    if (initialPhase != "active") return
    val firstPing = executeRequest { pingDmCall(viewModel) }
    var ping: CallPingDto? = firstPing.getOrNull()
    while (true) {
        // A failed ping leaves ping null: no hang-up, no state change, just the next wait.
        if (ping != null && !ping.active) {
            viewModel.hangUp()
            while (true) {
                val s = stateFlow.value
                // Retries compareAndSet until no concurrent update slipped in between read and
                // write.
                if (stateFlow.compareAndSet(s, s.copy(call = null))) break
            }
            appContainer.syncWallet()
            return
        }
        if (ping != null) {
            while (true) {
                val s = stateFlow.value
                val call = s.call
                val newCall = call?.copy(
                    pricePerMinute = ping.pricePerMinute,
                    chargedMinutes = ping.chargedMinutes,
                )
                val newState = s.copy(call = newCall)
                if (stateFlow.compareAndSet(s, newState)) break
            }
            // Free calls (price zero) skip the wallet refresh.
            if (ping.pricePerMinute > 0) {
                appContainer.syncWallet()
            }
        }
        delay(15000L)
        if (stateFlow.value.call?.phase != "active") return
        val nextResult = executeRequest { pingDmCall(viewModel) }
        ping = nextResult.getOrNull()
    }
}
