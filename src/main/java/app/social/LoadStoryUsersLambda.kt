/*
 * Fetches one user's stories through safeApiCall and writes the resulting moment list into a
 * Compose state, so composables that read that state redraw from it.
 */
package app.social

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.safeApiCall
import kotlinx.coroutines.CoroutineScope

class LoadStoryUsersLambda(
    val userId: Long,
    val storiesState: MutableState<List<MomentDto>>,
    val repository: AppState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the success branch is handled, so a failed call leaves the state holding its
        // previous list.
        val result = safeApiCall(LoadStoriesLambda(repository, userId))
        result.onSuccess { response ->
            // Only the first user's stories are shown; an empty list replaces missing ones
            val items = response.users.firstOrNull()?.items
            storiesState.value = items ?: emptyList()
        }
    }
}
