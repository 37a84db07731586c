package app.family

import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.apiCall
import com.pelvalin.app.data.net.errorMessage
import kotlinx.coroutines.flow.update

/** Toggle follow on [moment]'s author. On failure, restore the follow flag from [moment] and show the error. */
class FollowToggleTask(
    private val moment: MomentDto,
    private val viewModel: DetailViewModel,
    private val follow: Boolean,
) {
    suspend operator fun invoke() {
        val result = apiCall(FollowToggleCoroutine(moment, viewModel, follow)::invoke)
        // On success the UI state is left untouched. On failure, following reverts to the value
        // held in moment when this task was built.
        if (result.isFailure) {
            viewModel.uiState.update {
                it.copy(
                    moment = it.moment?.let { m -> m.copy(authorInfo = m.authorInfo.copy(isFollowing = moment.authorInfo.isFollowing)) },
                    message = result.exceptionOrNull()?.let { e -> errorMessage(e) },
                )
            }
        }
    }
}
