package app.family

import com.pelvalin.app.data.net.CreateSanctionBody
import com.pelvalin.app.data.net.MomentDto

/** Staff ban of [moment]'s author from the feed (MomentBanAction); a blank reason goes as null. */
class CreateSanctionCoroutine(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto,
    private val reason: String,
    private val until: String?,
) {
    suspend operator fun invoke() =
        viewModel.app.api.adminCreateSanction(CreateSanctionBody(moment.author.userId, reason.trim().ifBlank { null }, until))
}
