/*
 * Loads a user's stories and publishes them to the shared stories state used by the profile's
 * stories row.
 */
package app.social

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope

class LoadStoryUsers(private val userId: Long, private val storiesState: MutableState<List<Any>>, private val viewModel: AppState) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val storyRes = executeRequest(FetchStoriesAction(viewModel, userId))
    storyRes.onSuccess { response ->
      val rows = response.users.firstOrNull()?.items
      storiesState.value = rows ?: emptyList()
    }
  }

}
