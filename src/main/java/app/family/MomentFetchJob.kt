/*
 * Sends a moment unlock request through ApiErrors.executeRequest and reports the outcome on the
 * view model's feed state. On success the moment is replaced and a fixed message is set; on
 * failure the message comes from ApiErrors.userMessage.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto

class MomentFetchJob(
    private val dto: MomentDto,
    private val viewModel: MomentFeedViewModel
) {
    suspend fun fetch(): Unit {
        val result = ApiErrors.executeRequest {
            MomentUnlocker(dto, viewModel)()
        }
        val value = result.getOrNull()
        val feedState = viewModel.feedState
        if (value != null) {
            viewModel.replaceMoment(value)
            // Retry until the state update wins against concurrent writers
            do {
                val current = feedState.value
            } while (!feedState.compareAndSet(current, current.copy(message = "Resim açıldı")))
        } else {
            // This is null when the request succeeded but returned a null moment, and the message
            // is then cleared.
            val exception = result.exceptionOrNull()
            do {
                val current = feedState.value
            } while (!feedState.compareAndSet(current, current.copy(message = exception?.let { ApiErrors.userMessage(it) })))
        }
    }
}
