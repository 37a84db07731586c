/*
 * Runs a check-in, turns the returned reward into a message or celebration state, then resyncs
 * room state and reloads, whether the call succeeded or not.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun CheckinHandler(viewModel: CheckinViewModel) {
    val result = ApiErrors.executeRequest { CheckinCall(viewModel) }
    val response = result.getOrNull()
    val reward = response?.reward
    // A reward of 0 shows the daily-limit notice. A positive reward, say 5, sets celebrate to 5
    // with no message. A failure shows the error text. busy is always cleared.
    viewModel.state.update { old ->
        old.copy(
            busy = null,
            message = when {
                reward == 0 -> "Giriş serin kaydedildi; bugünkü ödül sınırı dolduğu için elmas verilmedi"
                else -> result.exceptionOrNull()?.let(ApiErrors::userMessage)
            },
            celebrate = reward.takeIf { it != null && it > 0 }
        )
    }
    viewModel.app.syncRoomState()
    viewModel.refresh()
}
