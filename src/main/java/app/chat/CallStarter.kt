/*
 * Answers an incoming direct-message call and moves the shared chat state to match. The answer
 * request runs through ApiErrors.executeRequest. A video answer whose result carries rtc data
 * marks the call active, connects RTC and reloads messages. Every other outcome hangs up, then
 * writes a status message into the state.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmCallResult
import kotlinx.coroutines.CoroutineScope

internal class CallStarter(private val viewModel: DmViewModel, private val isVideo: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var current: ChatState
        var updatedCall: CallState?
        val owner = viewModel
        val answer = ApiErrors.executeRequest(CallAnswerRequest(owner, isVideo))
        val failed = answer.isFailure
        val result = (if (failed) null else answer.getOrNull()) as DmCallResult?
        val rtc = result?.rtc
        if (isVideo && rtc != null) {
            val result1 = (if (failed) null else answer.getOrNull()) as DmCallResult?
            val price = result1?.pricePerMinute ?: 0
            val d = viewModel.stateFlow
            // A compare-and-set loop rebuilds the state from the latest value and retries if
            // another writer changed it in the meantime; a null call stays null.
            do {
                val value = d.value
                current = value
                val call = current.call
                updatedCall = if (call != null) {
                    val mode = rtc.mode
                    // Any mode other than agora or livekit marks the call as a stub, so mode
                    // "webrtc" gives stub true.
                    val stub = mode != "agora" && mode != "livekit"
                    // pricePerMinute takes the per-minute price, so a price of 5 gives
                    // pricePerMinute 5.
                    call.copy(phase = "active", channel = rtc.channel, stub = stub, pricePerMinute = price)
                } else {
                    null
                }
            } while (!d.compareAndSet(value, current.copy(call = updatedCall)))
            // There was no call in state to activate, so the answer is abandoned instead of
            // connecting.
            if (viewModel.stateFlow.value.call == null) {
                viewModel.hangUp()
                return
            }
            viewModel.connectRtc(rtc)
            viewModel.loadMessages()
            return
        }
        viewModel.hangUp()
        // For a voice call, s stays null and the message is cleared. Each continue jumps to the
        // compare-and-set condition with s already chosen.
        do {
            val d = viewModel.stateFlow
            val value = d.value
            current = value
            var s: String? = null
            if (isVideo) {
                val e = answer.exceptionOrNull()
                val code = if (e != null) ApiErrors.errorCode(e) else null
                if (code == "NO_INCOMING_CALL") {
                    s = "Arama artık geçerli değil"
                    continue
                }
                if (code == "CALLER_INSUFFICIENT_FUNDS") {
                    s = "Arayanın elması yetmediği için görüşme başlamadı"
                    continue
                }
                val e1 = answer.exceptionOrNull()
                if (e1 != null) {
                    s = ApiErrors.userMessage(e1)
                    continue
                }
            }
        } while (!d.compareAndSet(value, current.copy(message = s)))
    }
}
