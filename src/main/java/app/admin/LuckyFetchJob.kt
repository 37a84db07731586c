package app.admin

import com.pelvalin.app.data.net.LuckyApi
import app.protocol.ProtoInputDecoder

internal class LuckyFetchJob(
    private val viewModel: AdminViewModel,
    private val luckyId: Long?,
) {
    suspend operator fun invoke(): Any? {
        val api: LuckyApi = viewModel.appContainer.api
        // luckyId may be null and is passed on unchanged.
        return ProtoInputDecoder.fetchModeratorActions(api, luckyId)
    }
}
