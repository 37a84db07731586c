/*
 * Toggles the like on one moment through the API and folds the outcome into the detail screen's UI
 * state. On success it updates the like count and liked flag; on failure it sets a user-facing
 * message.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LikeResponse
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update

class LikeMomentJob(val viewModel: DetailViewModel, val moment: MomentDto) {
    suspend fun run() {
        val outcome = ApiErrors.executeRequest(ToggleMomentLikeContinuation(moment, viewModel))
        viewModel.uiState.update { s ->
            val response: LikeResponse? = outcome.getOrNull()
            if (response != null) {
                // Copies the moment held by this job, not the one currently in the state.
                val toggled = moment.copy(likeCount = response.likeCount, likedByMe = response.liked)
                s.copy(moment = toggled)
            } else {
                val error = outcome.exceptionOrNull()
                val msg = if (error != null) ApiErrors.userMessage(error) else null
                s.copy(message = msg)
            }
        }
    }
}
