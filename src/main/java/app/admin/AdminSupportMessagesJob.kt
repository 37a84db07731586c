/*
 * Fetches one user's support messages through the owner's repository API and returns them
 * unchanged.
 */
package app.admin

import com.pelvalin.app.data.net.SupportMessagesResponse

class AdminSupportMessagesJob(private val owner: PanelViewModel, private val userId: String) {
    suspend operator fun invoke(): SupportMessagesResponse {
       return owner.repository.api.adminSupportMessages(userId)
    }
}
