/*
 * Sends a follow or unfollow request for one user, chosen by the flag, through the view model's
 * API.
 */
package app.family

/** Follows or unfollows the given user. */
class FollowToggleAction(
    private val follow: Boolean,
    private val repository: MomentFeedViewModel,
    private val userId: Long
) {
    suspend operator fun invoke(): com.pelvalin.app.data.net.FollowResponse = if (follow) repository.app.api.follow(userId) else repository.app.api.unfollow(userId)
}
