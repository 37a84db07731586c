package app.agency

import com.pelvalin.app.data.net.ApiErrors
import java.time.YearMonth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads host [userId]'s days of the selected period (the month, as the hosts list sends it) into the
 * host-daily sheet's state; a failure leaves the sheet closed and shows the message.
 */
class AgencyHostDailyUpdater(
    private val viewModel: AgencyViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val month = if (viewModel.uiState.value.range == "last_month") YearMonth.now().minusMonths(1) else YearMonth.now()
        val result = ApiErrors.executeRequest { viewModel.container.api.agencyHostDaily(userId, month.toString()) }
        viewModel.uiState.update { it.copy(hostDaily = result.getOrNull(), message = result.exceptionOrNull()?.let(ApiErrors::userMessage) ?: it.message) }
    }
}
