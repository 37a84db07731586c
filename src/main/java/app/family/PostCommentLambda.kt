/*
 * Posts a comment for a moment and folds the outcome into the detail view model's state. On
 * success, the comment is merged into the list, the count rises and onPosted runs. On failure,
 * only the sending flag and an error message change.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.CommentRequest
import kotlinx.coroutines.CoroutineScope

class PostCommentLambda(
    val viewModel: DetailViewModel,
    val onPosted: () -> Unit,
    val momentId: String,
    val text: String,
    val price: Int,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result: Result<CommentDto> = ApiErrors.executeRequest {
            viewModel.app.api.postComment(momentId, CommentRequest(text))
        }
        val dto = result.getOrNull()
        if (dto != null) {
            viewModel.pendingComment = null
        }
        val state = viewModel.uiState
        var value: MomentDetailState
        var copy: MomentDetailState
        // Retries until compareAndSet succeeds, recomputing from the latest value so a concurrent
        // update is not lost. Example: comments [b, c] with a returned b yields [c, b], moving b
        // to the end. A price of 5 adds a diamonds message, while a price of 0 clears the message.
        do {
            value = state.value
            copy = if (dto != null) {
                val comments = value.comments ?: emptyList()
                // Replace any earlier copy of the posted comment, then append it
                val list = comments.filter { it.id != dto.id } + dto
                val moment = value.moment?.let { it.copy(commentCount = it.commentCount + 1) }
                value.copy(
                    moment = moment,
                    comments = list,
                    sending = false,
                    message = if (price > 0) "Yorumun gönderildi · " + price + " 💎 düşürüldü" else null,
                )
            } else {
                val e = result.exceptionOrNull()
                value.copy(
                    sending = false,
                    message = if (e != null) ApiErrors.userMessage(e) else null
                )
            }
        } while (!state.compareAndSet(value, copy))

        if (dto != null) {
            onPosted()
        }
    }
}
