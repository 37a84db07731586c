package app.admin

import com.pelvalin.app.data.net.BannerCreateBody

class BannerCreateContinuation(
    private val viewModel: AdminViewModel,
    private val title: String,
    private val imageUrl: String,
    private val orderIndex: Int
) {
    /**
     * Sends the title, image URL and order index as one create body. Its one caller (UploadBanner) hands the uploaded
     * image's URL first and the placement second: they are the body's image and placement.
     */
    suspend operator fun invoke(): Any =
        viewModel.appContainer.api.adminCreateBanner(
            BannerCreateBody(title, placement = imageUrl, sortOrder = orderIndex)
        )
}
