package app.social

import com.pelvalin.app.AppRepository
import com.pelvalin.app.data.net.StoriesResponse

class LoadStoriesLambda(
    val repository: AppRepository,
    val userId: Long,
) : suspend () -> StoriesResponse {
    /**
     * Exceptions are not caught here; LoadStoryUsersLambda runs this through safeApiCall.
     */
    override suspend fun invoke(): StoriesResponse = repository.api.stories(userId)
}
