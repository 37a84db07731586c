/*
 * Bans a moment's author by creating a sanction through CreateSanctionCoroutine. It then puts a
 * success or API error message into the feed state.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update
import java.time.Instant
import java.time.temporal.ChronoUnit

class MomentBanAction(private val days: Int?, private val feedViewModel: MomentFeedViewModel, private val moment: MomentDto, private val reason: String) {
    /**
     * A null days value gives a null end time. Otherwise the end is the current instant plus that
     * many days, as an ISO-8601 UTC string.
     */
    suspend operator fun invoke() { val until = days?.let { Instant.now().plus(it.toLong(), ChronoUnit.DAYS).toString() }
        val result = ApiErrors.executeRequest { CreateSanctionCoroutine(feedViewModel, moment, reason, until)() }
        feedViewModel.feedState.update { it.copy(message = if (result.isSuccess) "${moment.author.displayName} banlandı" else result.exceptionOrNull()?.let(ApiErrors::userMessage)) } }
}
