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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminKycItem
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
    /** Tab 9's moderators: the fuller of its two written forms, [ModeratorsTab] (each in the first commit's ListItemContent row). */
    @JvmStatic @Composable fun moderatorsScreen(state: AdminState, viewModel: AdminViewModel) = ModeratorsTab(viewModel, state)
    @JvmStatic @Composable fun ModeratorLog(state: AdminState, viewModel: AdminViewModel) = app.admin.ModeratorLog(state, viewModel)
    @JvmStatic @Composable fun WithdrawalDetail(detail: AdminWithdrawalDetail, state: AdminState, viewModel: AdminViewModel) = app.admin.WithdrawalDetail(detail, state, viewModel)
    /** A KYC application's panel (app.auth.ComposeCallDispatcher kind 8 restarts it under this name). */
    @JvmStatic @Composable fun KycDetailScreen(detail: com.pelvalin.app.data.net.AdminKycDetail, state: AdminState, viewModel: AdminViewModel) = AdminKycPanel(viewModel, state, detail)
    @JvmStatic @Composable fun WithdrawalRow(w: AdminWithdrawalDto, enabled: Boolean, onClick: () -> Unit) = app.admin.WithdrawalRow(w, enabled, onClick)
    /** The KYC queue's row ([app.admin.KycItemRow]; AdminListItemRenderer and app.room.ComposeActionDispatcher kind 2), a sanction's status chip in the accent colour and its kind's label, as AdminListItemRenderer calls them. */
    @JvmStatic @Composable fun KycItemRow(k: AdminKycItem, enabled: Boolean, onClick: () -> Unit) = app.admin.KycItemRow(k, enabled, onClick)
    @JvmStatic @Composable fun StatusChip(label: String) = app.admin.StatusChip(label, PaletteTheme.accent)
    @JvmStatic fun sanctionTypeLabel(type: String): String = admin.kindLabel(type)

    /**
     * The dashboard's counts as [app.admin.AdminOverview] shows them, its taps handed out (app.room.SwitchLambda kind 3):
     * [onTab] gets the admin tab to open (online 1, reports 2, KYC 7), [onSheet] the dashboard sheet (live rooms 0, DMs 2).
     */
    @JvmStatic @Composable fun AdminDashboardContent(state: AdminState, viewModel: AdminViewModel, onTab: (Int) -> Unit, onSheet: (Int) -> Unit) {
        val d = state.dashboard ?: return androidx.compose.material3.Text(if (state.loading) "Yükleniyor…" else "—")
        androidx.compose.foundation.layout.Column {
            listOf<Triple<String, String, (() -> Unit)?>>(
                Triple("Çevrimiçi", "${d.onlineUsers}") { onTab(1) },
                Triple("Canlı oda", "${d.liveRooms}") { onSheet(0) },
                Triple("Kullanıcı", "${d.totalUsers}", null),
                Triple("Özel mesaj", "${d.dmMessagesToday}") { onSheet(2) },
                Triple("Şikayet", "${d.openReports}") { onTab(2) },
                Triple("KYC", "${d.pendingKyc}") { onTab(7) },
            ).forEach { (title, value, onClick) ->
                androidx.compose.material3.Text("$title: $value", Modifier.fillMaxWidth().clickable(enabled = onClick != null && !state.busy) { onClick?.invoke() }.padding(vertical = 6.dp))
            }
        }
    }

    /**
     * A user's sheet (app.room.ComposeDispatchA kind 3): name, public id, status and contact, [title] above them, then
     * [content]; "Kapat" runs [onDismiss], dimmed while [busy].
     */
    @JvmStatic @Composable fun UserDetailSheet(detail: AdminUserDetail, busy: Boolean, title: String, onDismiss: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(16.dp)) {
            if (title.isNotEmpty()) androidx.compose.material3.Text(title, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            androidx.compose.material3.Text("${detail.displayName} #${detail.publicUid} · ${detail.status}")
            listOfNotNull(detail.email, detail.phone).forEach { androidx.compose.material3.Text(it) }
            content()
            androidx.compose.material3.TextButton(onClick = onDismiss, enabled = !busy) { androidx.compose.material3.Text("Kapat") }
        }
    }

    /** [state]'s sanctions; an active one is lifted through [RemoveSanctionJob] while [enabled] (app.room.ComposeActionDispatcher kind 3). */
    @JvmStatic @Composable fun SanctionsList(state: AdminState, viewModel: AdminViewModel, enabled: Boolean) {
        androidx.compose.foundation.layout.Column {
            state.sanctions.forEach { s ->
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Text("${s.displayName} · ${s.kind} · ${s.reason.orEmpty()} · ${s.expiresAt ?: s.startsAt}", Modifier.weight(1f))
                    if (s.active) androidx.compose.material3.TextButton(
                        onClick = { viewModel.viewModelScope.launch { RemoveSanctionJob(viewModel, s.id)() } },
                        enabled = enabled,
                    ) { androidx.compose.material3.Text("Kaldır") }
                }
            }
        }
    }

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
