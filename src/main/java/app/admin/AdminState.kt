package app.admin

import com.pelvalin.app.data.net.AdminDashboardDto
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminLevelsOverviewDto
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.GoldExchangeSettingsDto
import com.pelvalin.app.data.net.ModeratorPowerUtils
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.RoomRaceConfigDto
import com.pelvalin.app.data.net.SalaryPolicyDto

/**
 * Every field is a val with no default, so each construction must supply all of them and updates
 * go through copy. In hasPower, isAdmin is checked before powers is read. A null powers makes the
 * check false, because the nullable result is compared with true, so a moderator whose powers are
 * absent is denied every key.
 */
data class AdminState(
    val tab: Int,
    val menu: Boolean,
    val loading: Boolean,
    val reports: List<AdminReportDto>,
    val reportStatus: String,
    val query: String,
    val users: List<AdminUserDto>,
    val detail: AdminUserDetail?,
    val sanctions: List<AdminSanctionDto>,
    val online: List<AdminOnlineUserDto>,
    val devices: AdminDevicesResponse?,
    val banners: List<AdminBannerDto>,
    val uploadingBanner: Boolean,
    val dashboard: AdminDashboardDto?,
    val roomRace: RoomRaceConfigDto?,
    val pendingMoments: List<AdminMomentDto>,
    val moderators: List<AdminModeratorDto>,
    val modQuery: String,
    val modCandidates: List<AdminModCandidate>,
    val modActions: List<AdminModActionDto>,
    val modActionsNext: Long?,
    val modActionsFilter: Long?,
    val maasAlt: Int,
    val withdrawals: List<AdminWithdrawalDto>,
    val withdrawalStatus: String,
    val withdrawalDetail: AdminWithdrawalDetail?,
    val kycQueue: List<AdminKycDto>,
    val kycFilter: String,
    val kycDetail: AdminKycDetail?,
    val salaryPolicy: SalaryPolicyDto?,
    val dealers: AdminDealersDto?,
    val goldExchange: GoldExchangeSettingsDto?,
    val sheetNote: String?,
    val levels: AdminLevelsOverviewDto?,
    val broadcasts: List<BroadcastCampaignDto>,
    val isAdmin: Boolean,
    val powers: PlatformModeratorPowers?,
    val busy: Boolean,
    val message: String?,
) {
    /** True when the moderator may use [key], or is the platform admin. */
    fun hasPower(key: String): Boolean =
        isAdmin || powers?.let { ModeratorPowerUtils.hasPower(it, key) } == true
}
