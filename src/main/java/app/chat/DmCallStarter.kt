/*
 * Asks the server to start a one-to-one call for the view model's conversation and writes the
 * outcome into its state flow. When credentials arrive and a call entry exists, the entry gets the
 * channel and price and RTC is connected. When they don't arrive, the call entry is cleared and an
 * error message is chosen.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DmCallStarter(private val viewModel: DmViewModel) {
    /** 1-1 sesli arama başlatır. */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest {
            viewModel.appContainer.api.startDmCall(viewModel.conversationId, "livekit")
        }
        // A null rtc covers both a failed request and a successful response without credentials,
        // and both take the failure branch below.
        val rtc = result.getOrNull()?.rtc
        if (rtc != null && viewModel.stateFlow.value.call != null) {
            // A response without a price stores 0.
            val perMinute = result.getOrNull()?.pricePerMinute ?: 0
            // stub is true for any mode string other than "agora" or "livekit". This state update
            // runs before connectRtc is called.
            viewModel.stateFlow.update { state -> state.copy(call = state.call?.copy(channel = rtc.channel, pricePerMinute = perMinute, stub = rtc.mode != "agora" && rtc.mode != "livekit")) }
            viewModel.connectRtc(rtc)
            return
        }
        if (rtc == null) {
            // The message depends on the server error code. INSUFFICIENT_FUNDS includes the
            // partner's per-minute price when it is known. Unknown codes fall back to the error's
            // user message, then to generic text.
            viewModel.stateFlow.update { state -> state.copy(call = null, message = when (result.exceptionOrNull()?.let(ApiErrors::errorCode)) { "INSUFFICIENT_FUNDS" -> state.conversation?.partner?.callPriceDiamond?.let { "Elmasın yetmiyor — bu yayıncıyla sesli görüşmenin dakikası $it 💎" } ?: "Sesli görüşme için elmasın yetmiyor"; "CALL_NOT_ALLOWED" -> "Bu kişi sesli arama kabul etmiyor"; "CALL_BUSY" -> "Bu konuşmada zaten bir arama var"; else -> result.exceptionOrNull()?.let(ApiErrors::userMessage) ?: "Arama başlatılamadı" }) }
            return
        }
        // Credentials arrived but there is no call state to update.
        viewModel.viewModelScope.launch { DmCallEndHandler(viewModel)(this) }
    }
}
