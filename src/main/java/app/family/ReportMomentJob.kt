/*
 * Sends a moment report through MomentReportTask and writes the resulting message into the feed
 * state.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update

class ReportMomentJob(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto,
    private val reason: String,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { MomentReportTask(viewModel, moment, reason).report() }
        // Success gives a fixed message. A failure is turned into text by ApiErrors.userMessage,
        // and the message stays null if there is no exception.
        val message = if (!result.isFailure) { "Şikayetin alındı, inceleyeceğiz" } else result.exceptionOrNull()?.let(ApiErrors::userMessage)
        viewModel.feedState.update { it.copy(message = message) }
    }
}
