/*
 * Rejects a user's KYC request through the view model's API, sending the reason with surrounding
 * whitespace trimmed, and returns the API result.
 */
package app.admin

import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.LuckyApi

class RejectKycRequest(
    val viewModel: AdminViewModel,
    val userId: Long,
    val reason: String,
) {
    suspend fun invoke(): Any? {
        val api: LuckyApi = viewModel.appContainer.api
        val body = AdminReasonBody(reason.trim())
        return api.adminRejectKyc(userId, body)
    }
}
