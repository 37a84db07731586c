/*
 * Wraps the stories request for one user id as a suspendable function object, as passed to
 * executeRequest.
 */
package app.social

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.StoriesResponse

class FetchStoriesAction(private val appState: AppState, private val storyUserId: Long) : suspend () -> StoriesResponse {
  override suspend fun invoke(): StoriesResponse {
    return appState.api.stories(storyUserId)
  }

}
