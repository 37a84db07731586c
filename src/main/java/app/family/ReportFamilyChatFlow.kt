/*
 * Submits a family-chat report and writes the outcome to the message field of the chat state.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyChatMessageDto
import kotlinx.coroutines.flow.update

internal class ReportFamilyChatFlow(
    private val viewModel: FamilyChatViewModel,
    private val message: FamilyChatMessageDto,
    private val reason: String
) {

    suspend operator fun invoke() {
        // Success shows a fixed confirmation text; failure shows the ApiErrors user message, or
        // null if the result carries no exception.
        ApiErrors.executeRequest { ReportFamilyChatCall(viewModel, message, reason)() }.let { result ->
            viewModel.state.update { current -> current.copy(message = if (result.isSuccess) "Şikâyetin alındı, teşekkürler" else result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }) }
        }
    }
}
