/*
 * Removes one moment as admin and sends a fixed review reason string with the request.
 */
package app.admin

import com.pelvalin.app.data.net.AdminReasonBody

class RemoveMomentRequest(
    private val owner: AdminViewModel,
    private val momentId: Long
) {
    suspend operator fun invoke() = owner.appContainer.api.adminRemoveMoment(momentId, AdminReasonBody("İnceleme: uygunsuz içerik"))
}
