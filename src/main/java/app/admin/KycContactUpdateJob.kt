/*
 * Sends an admin update of one KYC contact field for a user, with the new value trimmed, then
 * reloads that user's detail through the view model.
 */
package app.admin

import com.pelvalin.app.data.net.AdminKycContactBody

internal class KycContactUpdateJob(
    private val vm: AdminViewModel,
    private val uid: Long,
    private val kind: String,
    private val newValue: String,
) {
    suspend fun run() {
        vm.appContainer.api.adminUpdateKycContact(
            uid,
            AdminKycContactBody(kind, null, newValue.trim()),
        )
        vm.loadUserDetail(uid)
    }
}
