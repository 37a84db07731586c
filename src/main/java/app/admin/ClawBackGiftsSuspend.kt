package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ClawbackResult
import com.pelvalin.app.data.net.ClawbackBody

/**
 * Only giftId varies per call; the body always takes ClawbackBody's defaults.
 */
suspend fun clawBackGiftsSuspend(client: AppState, giftId: Long) = client.api.adminClawBackGifts(giftId, ClawbackBody())

/**
 * The gifts [userId] received taken back (LaunchAction kind 1, after its confirmation): the result into
 * [resultState], a failure into [errorState]; [busyState] is lowered either way. [completion] is the
 * continuation slot the decompiled lambda carried, unused.
 */
class ClawbackContinuation(
    private val client: AppState,
    private val userId: Long,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<ClawbackResult?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { clawBackGiftsSuspend(client, userId) }
        result.getOrNull()?.let { resultState.value = it; errorState.value = null }
        result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
        busyState.value = false
    }
}
