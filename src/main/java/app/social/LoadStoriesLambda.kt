/*
 * Suspending function object that fetches the stories response for one fixed user id through the
 * app state's API.
 */
package app.social

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.StoriesResponse

class LoadStoriesLambda(
    val repository: AppState,
    val userId: Long,
) : suspend () -> StoriesResponse {
    override suspend fun invoke(): StoriesResponse = repository.api.stories(userId)
}
