/*
 * Sends the contact as the user's KYC iban with a trimmed reason, then reloads that user's detail.
 */
package app.admin

import com.pelvalin.app.data.net.AdminKycContactBody

internal suspend fun UpdateKycContactCoroutine(
    viewModel: AdminViewModel,
    userId: Long,
    contact: String,
    note: String,
) {
    viewModel.appContainer.api.adminUpdateKycContact(
        userId,
        AdminKycContactBody(
            iban = contact,
            reason = note.trim(),
        ),
    )
    // Reached only if the update call returns without throwing.
    viewModel.loadUserDetail(userId)
}
