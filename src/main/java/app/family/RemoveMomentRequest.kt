/*
 * Calls the admin remove endpoint for the moment's id with a fixed reason text in AdminReasonBody.
 */
package app.family

import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.MomentDto

class RemoveMomentRequest(
    private val moment: MomentDto,
    private val viewModel: MomentFeedViewModel
) {
    suspend fun run() =
        viewModel.app.api.adminRemoveMoment(moment.id, AdminReasonBody("Durumlar: uygunsuz paylaşım"))
}
