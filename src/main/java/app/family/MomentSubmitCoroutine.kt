/*
 * Bans a moment's author from a detail screen: an optional day count becomes an ISO-8601 end
 * instant, createSanction sends the ban through ApiErrors.safeCall, and the outcome becomes
 * uiState's message.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update

/** Moment yazarını banlar; [days] verilirse ceza o kadar gün sürer. Sonuç durum mesajına yazılır. */
suspend fun DetailViewModel.submitMoment(days: Int?, moment: MomentDto, reason: String) {
    // For example, days 3 ends the ban 72 hours from now, while null days sends no end at all.
    val until = if (days != null) Instant.now().plus(days.toLong(), ChronoUnit.DAYS).toString() else null
    val result = ApiErrors.safeCall { createSanction(this@submitMoment, moment, reason, until) }
    uiState.update { state ->
        val message = if (result.isSuccess) {
            moment.author.displayName + " banlandı"
        } else {
            result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
        }
        state.copy(message = message)
    }
}
