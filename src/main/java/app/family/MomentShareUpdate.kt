/*
 * Shares a moment with followers via ShareToFollowersJob under ApiErrors.executeRequest, then sets
 * feedState's message to a fixed success text or to ApiErrors.userMessage of the failure.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update

class MomentShareUpdate(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest(ShareToFollowersJob(viewModel, moment)::invoke)
        // The id leaves requestedIds whatever the result was.
        viewModel.requestedIds.remove(moment.id)
        viewModel.feedState.update { value ->
            value.copy(
                message = result.fold(
                    onSuccess = { "📣 Durum takipçilerinle paylaşıldı" },
                    onFailure = { ApiErrors.userMessage(it) }
                )
            )
        }
    }
}
