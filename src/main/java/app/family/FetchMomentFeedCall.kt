/*
 * Delegates fetching one user's moments to the feed view model.
 */
package app.family

internal class FetchMomentFeedCall(private val repository: MomentFeedViewModel, private val userId: Long) {

    suspend operator fun invoke() = repository.fetchMoments(userId)
}
