/*
 * Rejects one user's withdrawal through the admin API, sending the reason with surrounding
 * whitespace trimmed.
 */
package app.admin

import com.pelvalin.app.data.net.AdminReasonBody

// Para cekme talebini gerekceyle reddeder.
class RejectWithdrawalTask(
    private val owner: AdminViewModel,
    private val userId: Long,
    private val reason: String
) {
    suspend fun run() = owner.appContainer.api.adminRejectWithdrawal(
        userId,
        AdminReasonBody(reason.trim())
    )
}
