package app.admin

import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.AdminBroadcastDto
import com.pelvalin.app.data.net.AdminDashboardDto
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminKycItem
import com.pelvalin.app.data.net.AdminLevelsOverviewDto
import com.pelvalin.app.data.net.AdminOnlineUser
import com.pelvalin.app.data.net.AdminReport
import com.pelvalin.app.data.net.AdminSanction
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.GoldExchangeSettingsDto
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.ModeratorPowerUtils
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.RoomRaceConfigDto
import com.pelvalin.app.data.net.SalaryPolicyDto

/**
 * Every field is a val with a default, the hub's starting state, and updates go through copy. In
 * hasPower, isAdmin is checked before powers is read. A null powers makes the
 * check false, because the nullable result is compared with true, so a moderator whose powers are
 * absent is denied every key.
 */
data class AdminState(
    val tab: Int = 0,
    val menu: Boolean = true,
    val loading: Boolean = false,
    val reports: List<AdminReport> = emptyList(),
    val reportStatus: String = "open",
    val query: String = "",
    val users: List<AdminUser> = emptyList(),
    val detail: AdminUserDetail? = null,
    val sanctions: List<AdminSanction> = emptyList(),
    val online: List<AdminOnlineUser> = emptyList(),
    val devices: AdminDevicesResponse? = null,
    val banners: List<AdminBannerDto> = emptyList(),
    val uploadingBanner: Boolean = false,
    val dashboard: AdminDashboardDto? = null,
    val roomRace: RoomRaceConfigDto? = null,
    val pendingMoments: List<MomentDto> = emptyList(),
    val moderators: List<ModeratorDto> = emptyList(),
    val modQuery: String = "",
    val modCandidates: List<AdminUser> = emptyList(),
    val modActions: List<ModeratorActionDto> = emptyList(),
    val modActionsNext: Long? = null,
    val modActionsFilter: Long? = null,
    val maasAlt: Int = 0,
    val withdrawals: List<AdminWithdrawalDto> = emptyList(),
    val withdrawalStatus: String = "pending",
    val withdrawalDetail: AdminWithdrawalDetail? = null,
    val kycQueue: List<AdminKycItem> = emptyList(),
    val kycFilter: String = "pending",
    val kycDetail: AdminKycDetail? = null,
    val salaryPolicy: SalaryPolicyDto? = null,
    val dealers: AdminDealersDto? = null,
    val goldExchange: GoldExchangeSettingsDto? = null,
    val sheetNote: String? = null,
    val levels: AdminLevelsOverviewDto? = null,
    val broadcasts: List<AdminBroadcastDto> = emptyList(),
    val isAdmin: Boolean = false,
    val powers: PlatformModeratorPowers? = null,
    val busy: Boolean = false,
    val message: String? = null,
) {
    /** True when the moderator may use [key], or is the platform admin. */
    fun hasPower(key: String): Boolean =
        isAdmin || powers?.let { ModeratorPowerUtils.hasPower(it, key) } == true
}
