package app.admin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.AdminWithdrawalDto

/**
 * The admin panel's shared holder, under the name its callers use. Reading [dashboardItems] only
 * makes sure the holder is initialised; nothing reads its entries.
 */
object AdminBannerEditor {
    @JvmField
    val dashboardItems: List<Any> = emptyList()

    /** The open user's sheet with its dialogs ([AdminUserPanel]), as the hub shows it and [UserDetailsLambda] restarts it. */
    @JvmStatic
    @Composable
    fun userSettingsContent(
        user: AdminUserDetail, isAdmin: Boolean, devices: AdminDevicesResponse?, viewModel: AdminViewModel, onDismiss: () -> Unit,
        busy: Boolean, warning: String?, hasPermission: (String) -> Boolean, dealers: AdminDealersDto,
    ) = AdminUserPanel(user, isAdmin, devices, viewModel, onDismiss, busy, warning, hasPermission, dealers)

    @JvmStatic
    fun withdrawalErrorMessage(e: Throwable): String = app.admin.withdrawalErrorMessage(e)

    @JvmStatic
    fun levelErrorMessage(e: Throwable): String = app.admin.levelErrorMessage(e)

    /** Puts [text] on the clipboard under [label] (the withdrawal detail's copy buttons). */
    @JvmStatic
    fun copyText(context: Context, label: String, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** The hub's sections under the names their restart lambda (StoreComposableDispatcherSimple) calls (AdminPanelBSections.kt). */
    @JvmStatic @Composable fun SubmitAction(state: AdminState, viewModel: AdminViewModel) = app.admin.SubmitAction(state, viewModel)
    @JvmStatic @Composable fun AdminOverview(state: AdminState, viewModel: AdminViewModel) = app.admin.AdminOverview(state, viewModel)
    @JvmStatic @Composable fun AdminLevelsContent(state: AdminState, viewModel: AdminViewModel) = app.admin.AdminLevelsContent(state, viewModel)
    @JvmStatic @Composable fun AdminContent(state: AdminState, viewModel: AdminViewModel) = app.admin.AdminContent(state, viewModel)
    @JvmStatic @Composable fun SalaryPolicyScreen(state: AdminState, viewModel: AdminViewModel) = app.admin.SalaryPolicyScreen(state, viewModel)
    @JvmStatic @Composable fun DealerListSection(state: AdminState, viewModel: AdminViewModel) = app.admin.DealerListSection(state, viewModel)
    @JvmStatic @Composable fun AnnouncementForm(state: AdminState, viewModel: AdminViewModel) = app.admin.AnnouncementForm(state, viewModel)
    @JvmStatic @Composable fun AnnouncementSettings(state: AdminState, viewModel: AdminViewModel) = app.admin.AnnouncementSettings(state, viewModel)
    @JvmStatic @Composable fun withdrawalsScreen(state: AdminState, viewModel: AdminViewModel) = app.admin.withdrawalsScreen(state, viewModel)
    @JvmStatic @Composable fun onlineUsersPanel(state: AdminState, viewModel: AdminViewModel) = app.admin.onlineUsersPanel(state, viewModel)
    @JvmStatic @Composable fun moderatorsScreen(state: AdminState, viewModel: AdminViewModel) = app.admin.moderatorsScreen(state, viewModel)
    @JvmStatic @Composable fun ModeratorLog(state: AdminState, viewModel: AdminViewModel) = app.admin.ModeratorLog(state, viewModel)
    @JvmStatic @Composable fun WithdrawalDetail(detail: AdminWithdrawalDetail, state: AdminState, viewModel: AdminViewModel) = app.admin.WithdrawalDetail(detail, state, viewModel)
    @JvmStatic @Composable fun WithdrawalRow(w: AdminWithdrawalDto, enabled: Boolean, onClick: () -> Unit) = app.admin.WithdrawalRow(w, enabled, onClick)

    /** The admin panel under the name its restart lambda ([DeviceListLambda]) calls. */
    @JvmStatic
    @Composable
    fun AdminScreen(state: AppState, nav: AppNavigator, initialTab: Int = -1, openRoomId: Long = -1L) =
        app.admin.AdminScreen(state, nav, initialTab, openRoomId)
}
