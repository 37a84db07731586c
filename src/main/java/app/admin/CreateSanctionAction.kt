/*
 * Files a sanction against one user through the admin API, then reloads that user's detail so the
 * view shows it.
 */
package app.admin

import com.pelvalin.app.data.net.CreateSanctionBody
import java.time.Instant

internal class CreateSanctionAction(
    private val targetUserId: Long,
    private val reason: String,
    private val note: String?,
    private val days: Int?,
    private val repository: AdminViewModel,
) {
    suspend operator fun invoke() {
        // With days = 3 the end time is now plus 259,200 seconds, sent as an ISO-8601 string; null
        // days sends no end time.
        val until = days?.let { Instant.now().plusSeconds(it * 86_400L).toString() }
        repository.appContainer.api.adminCreateSanction(
            CreateSanctionBody(
                targetUserId,
                reason,
                note?.takeIf { !it.isBlank() },
                null,
                until,
            ),
        )
        repository.loadUserDetail(targetUserId)
    }
}
