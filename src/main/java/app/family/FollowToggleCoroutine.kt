/*
 * Calls follow or unfollow on the API for the moment author's userId, chosen by the follow flag.
 */
package app.family

import com.pelvalin.app.data.net.FollowResponse
import com.pelvalin.app.data.net.MomentDto

class FollowToggleCoroutine(
    private val moment: MomentDto,
    private val viewModel: DetailViewModel,
    private val follow: Boolean,
) {
    suspend operator fun invoke(): FollowResponse =
        if (follow) viewModel.app.api.follow(moment.author.userId) else viewModel.app.api.unfollow(moment.author.userId)
}
