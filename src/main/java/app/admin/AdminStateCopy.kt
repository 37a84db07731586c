@file:JvmName("AdminStateCopy")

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
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.RoomRaceConfigDto
import com.pelvalin.app.data.net.SalaryPolicyDto

/**
 * AdminState's copy as the decompiled Java callers make it (Java cannot call Kotlin's copy$default): where bit i of
 * [mask0] (fields 0-31) or of [mask1] (fields 32 on) is set, the field keeps [s]'s value; elsewhere it takes the argument.
 */
fun copy(
    s: AdminState,
    tab: Int?, menu: Boolean?, loading: Boolean?, reports: List<AdminReport>?, reportStatus: String?, query: String?,
    users: List<AdminUser>?, detail: AdminUserDetail?, sanctions: List<AdminSanction>?,
    online: List<AdminOnlineUser>?, devices: AdminDevicesResponse?, banners: List<AdminBannerDto>?,
    uploadingBanner: Boolean?, dashboard: AdminDashboardDto?, roomRace: RoomRaceConfigDto?,
    pendingMoments: List<MomentDto>?, moderators: List<ModeratorDto>?, modQuery: String?,
    modCandidates: List<AdminUser>?, modActions: List<ModeratorActionDto>?, modActionsNext: Long?,
    modActionsFilter: Long?, maasAlt: Int?, withdrawals: List<AdminWithdrawalDto>?, withdrawalStatus: String?,
    withdrawalDetail: AdminWithdrawalDetail?, kycQueue: List<AdminKycItem>?, kycFilter: String?,
    kycDetail: AdminKycDetail?, salaryPolicy: SalaryPolicyDto?, dealers: AdminDealersDto?,
    goldExchange: GoldExchangeSettingsDto?, sheetNote: String?, levels: AdminLevelsOverviewDto?,
    broadcasts: List<AdminBroadcastDto>?, isAdmin: Boolean?, powers: PlatformModeratorPowers?, busy: Boolean?,
    message: String?,
    mask0: Int,
    mask1: Int,
): AdminState = AdminState(
    if (mask0 and (1 shl 0) != 0) s.tab else tab!!,
    if (mask0 and (1 shl 1) != 0) s.menu else menu!!,
    if (mask0 and (1 shl 2) != 0) s.loading else loading!!,
    if (mask0 and (1 shl 3) != 0) s.reports else reports!!,
    if (mask0 and (1 shl 4) != 0) s.reportStatus else reportStatus!!,
    if (mask0 and (1 shl 5) != 0) s.query else query!!,
    if (mask0 and (1 shl 6) != 0) s.users else users!!,
    if (mask0 and (1 shl 7) != 0) s.detail else detail,
    if (mask0 and (1 shl 8) != 0) s.sanctions else sanctions!!,
    if (mask0 and (1 shl 9) != 0) s.online else online!!,
    if (mask0 and (1 shl 10) != 0) s.devices else devices,
    if (mask0 and (1 shl 11) != 0) s.banners else banners!!,
    if (mask0 and (1 shl 12) != 0) s.uploadingBanner else uploadingBanner!!,
    if (mask0 and (1 shl 13) != 0) s.dashboard else dashboard,
    if (mask0 and (1 shl 14) != 0) s.roomRace else roomRace,
    if (mask0 and (1 shl 15) != 0) s.pendingMoments else pendingMoments!!,
    if (mask0 and (1 shl 16) != 0) s.moderators else moderators!!,
    if (mask0 and (1 shl 17) != 0) s.modQuery else modQuery!!,
    if (mask0 and (1 shl 18) != 0) s.modCandidates else modCandidates!!,
    if (mask0 and (1 shl 19) != 0) s.modActions else modActions!!,
    if (mask0 and (1 shl 20) != 0) s.modActionsNext else modActionsNext,
    if (mask0 and (1 shl 21) != 0) s.modActionsFilter else modActionsFilter,
    if (mask0 and (1 shl 22) != 0) s.maasAlt else maasAlt!!,
    if (mask0 and (1 shl 23) != 0) s.withdrawals else withdrawals!!,
    if (mask0 and (1 shl 24) != 0) s.withdrawalStatus else withdrawalStatus!!,
    if (mask0 and (1 shl 25) != 0) s.withdrawalDetail else withdrawalDetail,
    if (mask0 and (1 shl 26) != 0) s.kycQueue else kycQueue!!,
    if (mask0 and (1 shl 27) != 0) s.kycFilter else kycFilter!!,
    if (mask0 and (1 shl 28) != 0) s.kycDetail else kycDetail,
    if (mask0 and (1 shl 29) != 0) s.salaryPolicy else salaryPolicy,
    if (mask0 and (1 shl 30) != 0) s.dealers else dealers,
    if (mask0 and (1 shl 31) != 0) s.goldExchange else goldExchange,
    if (mask1 and (1 shl 0) != 0) s.sheetNote else sheetNote,
    if (mask1 and (1 shl 1) != 0) s.levels else levels,
    if (mask1 and (1 shl 2) != 0) s.broadcasts else broadcasts!!,
    if (mask1 and (1 shl 3) != 0) s.isAdmin else isAdmin!!,
    if (mask1 and (1 shl 4) != 0) s.powers else powers,
    if (mask1 and (1 shl 5) != 0) s.busy else busy!!,
    if (mask1 and (1 shl 6) != 0) s.message else message,
)
