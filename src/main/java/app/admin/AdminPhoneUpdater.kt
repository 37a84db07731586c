package app.admin

import com.pelvalin.app.data.net.AdminPhoneBody
import com.pelvalin.app.data.net.LuckyApi

/**
 * Updates a user's phone number from the admin console and refreshes the detail.
 *
 * Calls `adminSetPhone` with a trimmed phone, then reloads the user detail. Errors
 * from either call propagate to the caller.
 */
class AdminPhoneUpdater(
    private val viewModel: AdminViewModel,
    private val userId: Long,
    private val reason: String,
    private val phone: String,
) {
    suspend operator fun invoke() {
        val api: LuckyApi = viewModel.appContainer.api
        val body = AdminPhoneBody(
            phone = phone.trim(),
            reason = reason,
        )
        // The reload runs only after this call returns; if it throws, the detail is not refreshed
        // and the exception reaches the caller.
        api.adminSetPhone(userId, body)
        viewModel.loadUserDetail(userId)
    }
}
