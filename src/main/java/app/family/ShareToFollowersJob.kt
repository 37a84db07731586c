/*
 * Asks the API to share the moment, by its id, with followers. Errors reach the caller.
 */
package app.family

import com.pelvalin.app.data.net.MomentDto

class ShareToFollowersJob(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto,
) {
    suspend operator fun invoke() = viewModel.app.api.shareMomentToFollowers(moment.id)
}
