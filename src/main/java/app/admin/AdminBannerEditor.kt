package app.admin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.AdminWithdrawalDto

/** A chip that acts as a button (the KYC and withdrawal details' photo and copy actions): [text] in [color]. */
@Composable
fun filterChip(text: String, color: Color, enabled: Boolean = true, onClick: () -> Unit) =
    AssistChip(onClick, { Text(text, color = color) }, enabled = enabled)

/**
 * The admin panel's shared holder, under the name its callers use. Reading [dashboardItems] only
 * makes sure the holder is initialised; nothing reads its entries.
 */
object AdminBannerEditor {
    @JvmField
    val dashboardItems: List<Any> = emptyList()

    /** Asks before a reset (SwitchFunction2 kind 8 is its restart lambda): [onConfirm] resets, [onDismiss] closes. */
    @JvmStatic
    @Composable
    fun ResetConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Sıfırlansın mı?") },
            confirmButton = { TextButton(onConfirm) { Text("Sıfırla") } },
            dismissButton = { TextButton(onDismiss) { Text("Vazgeç") } },
        )
    }

    /** A card of [title] over [content] (SwitchFunction2 kind 9). */
    @JvmStatic
    @Composable
    fun TitledCard(title: String, content: @Composable () -> Unit) {
        AdminCard {
            Text(title, fontWeight = FontWeight.Bold)
            content()
        }
    }

    /**
     * The day's counts of [state]'s dashboard (SwitchFunction2 kind 10); a count with a tab of its own (online users,
     * reports, KYC, crash reports) hands that tab's number to [onOpenTab].
     */
    @JvmStatic
    @Composable
    fun DashboardScreen(state: AdminState, onOpenTab: (Int) -> Unit) {
        val d = state.dashboard ?: return
        Column {
            Text("Çevrimiçi: ${d.onlineUsers}", Modifier.clickable { onOpenTab(1) })
            Text("Kullanıcı: ${d.totalUsers}")
            Text("Şikayet: ${d.openReports}", Modifier.clickable { onOpenTab(2) })
            Text("KYC: ${d.pendingKyc}", Modifier.clickable { onOpenTab(7) })
            Text("Çökmeler", Modifier.clickable { onOpenTab(22) })
        }
    }

    /** The open user's sheet with its dialogs ([AdminUserPanel]), as the hub shows it and [UserDetailsLambda] restarts it. */
    @JvmStatic
    @Composable
    fun userSettingsContent(
        user: AdminUserDetail, isAdmin: Boolean, devices: AdminDevicesResponse?, viewModel: AdminViewModel, onDismiss: () -> Unit,
        busy: Boolean, warning: String?, hasPermission: (String) -> Boolean, dealers: AdminDealersDto,
    ) = AdminUserPanel(user, isAdmin, devices, viewModel, onDismiss, busy, warning, hasPermission, dealers)

    /** A label and its value on one line (DialogActionAdapter kind 2), [hint] under them; the row runs [onClick] when one is given. */
    /**
     * A banner's line in tab 8 (DeferredAction kind 0 restarts it): its [title], [placement] and [link], whether it is
     * [active], dimmed while not [enabled]; [imageUrl] under them; a tap runs [onClick] and [actions] are its buttons.
     */
    @JvmStatic
    @Composable
    fun EditorRow(title: String, placement: String, link: String, active: Boolean, enabled: Boolean, imageUrl: String, onClick: () -> Unit, actions: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 4.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text("$placement · ${if (active) "açık" else "kapalı"} · $link")
            Text(imageUrl, style = MaterialTheme.typography.labelSmall)
            actions()
        }
    }

    @JvmStatic
    @Composable
    fun infoRow(label: String, value: String, modifier: Modifier = Modifier, hint: String? = null, onClick: (() -> Unit)? = null) {
        Column(modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(vertical = 4.dp)) {
            Row { Text(label, Modifier.weight(1f)); Text(value, fontWeight = FontWeight.Bold) }
            hint?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        }
    }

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

    /** [app.admin.filterChip] under the name its restart lambda (ComposeCheckinAction kind 0) calls. */
    @JvmStatic
    @JvmName("filterChip")
    @Composable
    fun filterChip(text: String, color: Color, enabled: Boolean = true, onClick: () -> Unit) = app.admin.filterChip(text, color, enabled, onClick)

    /**
     * A search field (ComposableLabelLambda kind 0): [title] above it when given, [label] and [hint] in it, at most
     * [maxLength] characters of [value] handed to [onValueChange]; the button runs [onSearch].
     */
    @JvmStatic
    @Composable
    fun searchField(
        title: String, label: String, hint: String, maxLength: Int, value: String, enabled: Boolean, onSearch: () -> Unit, onValueChange: (String) -> Unit,
    ) = Column {
        if (title.isNotBlank()) Text(title)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value, { onValueChange(it.take(maxLength)) }, Modifier.weight(1f), label = { Text(label) }, placeholder = { Text(hint) }, singleLine = true,
            )
            TextButton(onClick = onSearch, enabled = enabled) { Text(label) }
        }
    }

    /** The store tab's sections (AdminPanelBSettings.kt) under the names their restart lambda (StoreComposableDispatcher) calls. */
    @JvmStatic @Composable fun StoreScreen(state: AdminState, viewModel: AdminViewModel, appState: AppState) = app.admin.StoreScreen(state, viewModel, appState)
    @JvmStatic @Composable fun ProductSelectionInput(state: AdminState, viewModel: AdminViewModel, appState: AppState) = app.admin.ProductSelectionInput(state, viewModel, appState)
    @JvmStatic @Composable fun StoreBackground(state: AdminState, viewModel: AdminViewModel, appState: AppState) = app.admin.StoreBackground(state, viewModel, appState)

    /** The admin panel under the name its restart lambda ([DeviceListLambda]) calls. */
    @JvmStatic
    @Composable
    fun AdminScreen(state: AppState, nav: AppNavigator, initialTab: Int = -1, openRoomId: Long = -1L) =
        app.admin.AdminScreen(state, nav, initialTab, openRoomId)
}
