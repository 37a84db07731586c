package app.family

import com.pelvalin.app.data.net.MomentDto

/** Unlocks [moment] for the viewer of the feed; MomentFetchJob puts the answer in the list. */
class MomentUnlocker(
    private val moment: MomentDto,
    private val viewModel: MomentFeedViewModel,
) {
    suspend operator fun invoke() = viewModel.app.api.unlockMoment(moment.id)
}
