/*
 * Loads a moment and then its comments in two sequential requests, writing the results into the
 * view model's uiState. Each request is wrapped in a Result by ApiErrors.executeRequest, and a
 * failed moment request flags the state as gone and stops before comments are requested.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CommentsResponse
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MomentDetailLoader(val viewModel: DetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val momentResult: Result<MomentDto> = ApiErrors.executeRequest { viewModel.app.api.moment(viewModel.chatId) }
        if (momentResult.isFailure) {
            // The moment could not be loaded: mark it as gone and skip the comments
            viewModel.uiState.update {
                it.copy(gone = true)
            }
            return
        }
        val commentsResult: Result<CommentsResponse> = ApiErrors.executeRequest { viewModel.app.api.momentComments(viewModel.chatId, 100) }
        viewModel.uiState.update {
            // A failed comments request still publishes the moment, and the comment list falls
            // back to empty rather than null.
            it.copy(moment = momentResult.getOrNull(), comments = commentsResult.getOrNull()?.items ?: emptyList())
        }
    }
}
