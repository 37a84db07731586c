package app.admin

import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.ModeratorActionsResponse
import app.protocol.ProtoInputDecoder

internal class LuckyFetchJob(
    private val viewModel: AdminViewModel,
    private val luckyId: Long?,
) {
    suspend operator fun invoke(): ModeratorActionsResponse {
        val api: LuckyApi = viewModel.appContainer.api
        // luckyId may be null and is passed on unchanged.
        return ProtoInputDecoder.fetchModeratorActions(api, luckyId)
    }
}

/** The newest page (50) of the moderator action log, of one moderator or of all when [userId] is null. */
suspend fun ProtoInputDecoder.fetchModeratorActions(api: LuckyApi, userId: Long?): ModeratorActionsResponse =
    api.adminModeratorActions(userId, null, 50)
