/*
 * Patches one banner so that its link URL becomes the menu deep link built from menuTarget.
 */
package app.admin

import com.pelvalin.app.data.net.BannerPatchBody

internal suspend fun BannerUpdateJob(
    viewModel: AdminViewModel,
    bannerId: Long,
    menuTarget: String,
) = viewModel.appContainer.api.adminUpdateBanner(
    bannerId,
    BannerPatchBody(linkUrl = "pelvalin://menu/$menuTarget"),
)
