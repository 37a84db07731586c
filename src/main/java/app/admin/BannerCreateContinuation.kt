package app.admin

import com.pelvalin.app.data.net.BannerCreateBody

class BannerCreateContinuation(
    private val viewModel: AdminViewModel,
    private val title: String,
    private val imageUrl: String,
    private val orderIndex: Int
) {
    /**
     * Sends the title, image URL and order index as one create body.
     */
    suspend operator fun invoke(): Any =
        viewModel.appContainer.api.adminCreateBanner(
            BannerCreateBody(title, imageUrl, sortOrder = orderIndex)
        )
}
