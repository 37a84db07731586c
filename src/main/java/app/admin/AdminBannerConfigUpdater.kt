package app.admin

import com.pelvalin.app.data.net.AdminBannerDto

/**
 * A banner's edit handed to a callback (IntCallbackAction kind 1): kind 0 sets its sort order to
 * [value], the one number a banner holds.
 */
class AdminBannerConfigUpdater(private val value: Int, private val kind: Int) : (AdminBannerDto) -> AdminBannerDto {
    override fun invoke(banner: AdminBannerDto): AdminBannerDto = banner.copy(sortOrder = value)
}
