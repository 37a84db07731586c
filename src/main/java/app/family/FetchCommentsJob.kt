/*
 * Loads a moment's comments through FetchMomentCommentsJob and publishes them in the comments
 * state.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.CommentsResponse
import com.pelvalin.app.data.net.MomentDto

class FetchCommentsJob(
    private val repository: AppState,
    private val moment: MomentDto,
    private val comments: MutableState<List<CommentDto>?>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest(FetchMomentCommentsJob(repository, moment))
        // On success the result is taken to be a CommentsResponse, and its items replace the
        // current list.
        if (!result.isFailure) {
            comments.value = (result.getOrNull() as CommentsResponse).items
        } else if (result.exceptionOrNull() != null) {
            comments.value = emptyList()
        }
    }
}
