/*
 * Runs CpBreakFetcher inside ApiErrors.executeRequest and writes a message into state: a fixed
 * success text, or the failure's user message. It then refreshes the view model whether the
 * request succeeded or failed.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class CpStatusLoader(private val viewModel: CpViewModel) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { CpBreakFetcher(viewModel)() }
        viewModel.state.update {
            it.copy(message = if (result.isSuccess) "CP bağı sona erdi" else result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
        viewModel.refresh()
    }
}
