/*
 * Turns one banner on or off by patching only its isActive field through the admin API.
 */
package app.admin

import com.pelvalin.app.data.net.BannerPatchBody

internal class UpdateBannerAction(
    private val repository: AdminViewModel,
    private val bannerId: Long,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() =
        repository.appContainer.api.adminUpdateBanner(bannerId, BannerPatchBody(isActive = enabled))
}
