package app.family

import com.pelvalin.app.data.net.FamilyNoticeBody

/** Saves the trimmed family notice through the API. */
internal class UpdateFamilyNoticeCoroutine(private val viewModel: FamilyMessageViewModel, private val notice: String) {
    /**
     * Trims surrounding whitespace before sending; the target is the view model's familyId.
     */
    suspend fun invoke() =
        viewModel.app.api.updateFamily(viewModel.familyId, FamilyNoticeBody(notice.trim()))
}
