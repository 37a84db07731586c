package app.family

import com.pelvalin.app.data.net.MomentDto

/** Suspend block that deletes a moment through the API. */
internal class MomentDeleteContinuation(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto,
) {
    /**
     * Returns the raw API result. MomentDeleteHandler wraps this call in ApiErrors.executeRequest.
     */
    suspend operator fun invoke() = viewModel.app.api.deleteMoment(moment.id)
}
