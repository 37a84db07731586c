package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import app.components.MessageSnackbar
import androidx.compose.runtime.currentComposer
import app.room.RoomPanelItem
import app.image.painter.LambdaDispatcher
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.PlatformModeratorPowers
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.pelvalin.app.data.net.MomentDto
import app.notifications.AppUiComponents
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.ui.screen.RoomPkEndedWrapper
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.FilterTabs
import app.palette.PaletteTheme
import app.social.RoomLambda
import app.ui.screen.ActionDispatcher
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDmContextDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.OrgChatItemDto
import com.pelvalin.app.data.net.SupportMessageDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.rows.DispatchedScreen

// The hub's moderation and organisation tabs (AdminScreen): moment review, DM review, family chat logs, the support
// inbox, the moderators and the org applications, each on the first commit's jobs and rows for it.

/** A titled on/off switch row. */
@Composable
private fun SwitchRow(title: String, checked: Boolean?, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = PaletteTheme.text)
        Switch(checked == true, onChange, enabled = enabled && checked != null)
    }
}

/** A list card. */
/** A moment review row's action (ListItemRenderer kind 0): [label] in [color], taking no clicks unless [enabled]. */
@Composable
fun ModerationButton(label: String, color: Color, enabled: Boolean, onClick: () -> Unit) =
    TextButton(onClick = onClick, enabled = enabled) { Text(label, color = if (enabled) color else PaletteTheme.palette.mutedText) }

/** The Noka product row's edit button label (ListItemRenderer kind 1). */
object ProductRowContent {
    val editButtonLabel: @Composable RowScope.() -> Unit = { Text("Düzenle") }
}

@Composable
private fun ModerationCard(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.cardColor).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) { content() }
}

/** Tab 17: the pending moments, approved or removed one by one, and the auto-approve switch. */
@Composable
fun MomentReviewTab(state: AppState, vm: AdminViewModel, ui: AdminState) {
    val auto = remember { mutableStateOf<Boolean?>(null) }
    val note = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { LoadAutoApproveState(state, auto, note) }
    // A flip is the first commit's RoomLambda kind 2: saving set, AutoApproveMomentAction launched, the list reloaded once saved.
    SwitchRow("Durumları otomatik onayla", auto.value, !saving.value, RoomLambda(2, saving, auto, state, vm::loadPendingMoments, note, scope) as (Boolean) -> Unit)
    note.value?.let { Text(it, color = PaletteTheme.accent) }
    if (ui.loading) CircularProgressIndicator()
    if (!ui.loading && ui.pendingMoments.isEmpty()) Text("Onay bekleyen durum yok", color = PaletteTheme.palette.mutedText)
    // The rows are the first commit's LazyListContent mode 0 over ListItemRenderer kind 0: a video's link names its URL in [video], "Sil" and
    // "Banla" the moment in [deleting] and [banning], which the dialogs below confirm.
    val video = remember { mutableStateOf<String?>(null) }
    val deleting = remember { mutableStateOf<MomentDto?>(null) }
    val banning = remember { mutableStateOf<MomentDto?>(null) }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) { LazyListContent(ui, video, vm, deleting, banning)(this) }
    video.value?.let { url -> LocalUriHandler.current.openUri(url); video.value = null }
    deleting.value?.let { moment ->
        // "Sil" is the first commit's ClearAndInvokeAction (kind 0): the dialog's moment cleared, then the moment removed.
        @Suppress("UNCHECKED_CAST")
        val delete = ClearAndInvokeAction({ id: Long -> vm.removeMoment(id) }, moment.id, deleting, 0) as () -> Unit
        AppUiComponents.ConfirmDialog("Durum silinsin mi?", moment.body.orEmpty(), "Sil", delete, { deleting.value = null }, true)
    }
    banning.value?.let { moment ->
        // "Banla" is the first commit's BanCallback (mode 0): the dialog closed, the author banned without end through
        // CreateSanctionCoroutine, "… banlandı" shown.
        @Suppress("UNCHECKED_CAST")
        val ban = BanCallback(vm, moment, banning as MutableState<Any?>)
        AppUiComponents.ConfirmDialog("${moment.author.displayName} banlansın mı?", moment.body.orEmpty(), "Banla", {
            ban(null, "Uygunsuz durum")
        }, { banning.value = null }, true)
    }
}

/** Tab 18: the DM review switch (AboutScreens.PrivateMessageReviewSection) and the reported private messages, each opened in [DmInspectSheetContent]. */
@Composable
fun DmReviewTab(state: AppState, vm: AdminViewModel, ui: AdminState) {
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    DispatchedScreen(state, 23)
    val open = remember { mutableStateOf<Pair<Long, Long>?>(null) }
    val reports = ui.reports.filter { it.targetType == "dm" }
    val shown = open.value
    if (shown != null) {
        val context = remember(shown) { mutableStateOf<AdminDmContextDto?>(null) }
        val reason = remember(shown) { mutableStateOf("") }
        val loading = remember(shown) { mutableStateOf(false) }
        Column {
            // A participant opens their card through the first commit's TimerCallback (kind 0): the sheet closes first.
            @Suppress("UNCHECKED_CAST")
            DmInspectSheetContent(scope, state, shown.second, shown.first, context, reason, error, loading, TimerCallback(vm, open, 0) as (Long) -> Unit)
            TextButton(onClick = { open.value = null }) { Text("Kapat") }
        }
        return
    }
    error.value?.let { Text(it, color = PaletteTheme.danger) }
    if (reports.isEmpty()) Text("Şikayet edilen özel mesaj yok", color = PaletteTheme.palette.mutedText)
    LazyColumn {
        items(reports, key = { it.id }) { report ->
            ModerationCard {
                Text(
                    "#${report.id} · ${report.reasonCode} · ${report.status}",
                    Modifier.fillMaxWidth().clickable { open.value = report.id to report.targetId },
                    color = PaletteTheme.text,
                )
            }
        }
    }
}

/** Tab 19: a family's chat log ([AdminComposables.showUserDialog]), page by page from the newest. */
@Composable
fun FamilyChatLogTab(state: AppState, onOpenUser: (Long) -> Unit) {
    val familyId = remember { mutableStateOf("") }
    val shown = remember { mutableStateOf<Long?>(null) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(familyId.value, { familyId.value = it }, Modifier.weight(1f), label = { Text("Aile ID") }, singleLine = true)
        TextButton(onClick = { shown.value = familyId.value.trim().toLongOrNull() }) { Text("Göster") }
    }
    shown.value?.let { id -> AdminComposables.showUserDialog(state, id, { shown.value = null }, onOpenUser) }
}

/** Tab 20: the support messages users sent, open or answered, each open one with its reply field. */
@Composable
fun SupportInboxTab(state: AppState) {
    val panel: PanelViewModel = viewModel(key = "admin-support") { PanelViewModel(state) }
    val inbox by panel.uiStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(inbox.status, block = ClearCacheSuspendLambda(panel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    FilterTabs(listOf("Açık", "Yanıtlanan"), if (inbox.status == "open") 0 else 1, { tab ->
        panel.uiState.update { it.copy(status = if (tab == 0) "open" else "answered", items = emptyList()) }
    })
    inbox.message?.let { Text(it, color = PaletteTheme.accent) }
    if (inbox.loading) CircularProgressIndicator()
    // The rows are the first commit's LambdaDispatcher kind 10 (keyed by id, each a RowContentLambda kind 3 row: who
    // wrote and the text); a tap on a row opens that message, with its reply field while it is open.
    val inboxState = remember(inbox) { mutableStateOf(inbox) }
    val opened = remember { mutableStateOf<SupportMessageDto?>(null) }
    val open = remember { { m: Any? -> opened.value = m as SupportMessageDto } }
    @Suppress("UNCHECKED_CAST")
    LazyColumn(content = remember(inboxState) { LambdaDispatcher(inboxState, open, panel, 10) } as LazyListScope.() -> Unit)
    val message = opened.value?.let { o -> inbox.items.firstOrNull { it.id == o.id } } ?: return
    val reply = remember(message.id) { mutableStateOf("") }
    ModerationCard {
        Text("${message.displayName ?: "#${message.userId}"} · ${DateFormatter.formatDate(message.createdAt)}", color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.labelSmall)
        Text(message.body, color = PaletteTheme.text)
        message.replyBody?.let { Text("↪ $it", color = PaletteTheme.accent) }
        if (message.repliedAt == null) {
            OutlinedTextField(reply.value, { reply.value = it }, Modifier.fillMaxWidth(), label = { Text("Yanıt") })
            TextButton(onClick = {
                panel.uiState.update { it.copy(busyId = message.id) }
                scope.launch { supportReplyCoroutine({ reply.value = "" }, panel, message.id, reply.value.trim()) }
            }, enabled = reply.value.isNotBlank() && inbox.busyId == null) { Text("Gönder") }
        }
    }
}

/**
 * Tab 9: the platform moderators, each in the first commit's [ListItemContent] row (kind 0): its powers
 * editor, its action log, its profile, and its removal after a confirmation; above them the search card that makes a
 * found user moderator.
 */
@Composable
fun ModeratorsTab(vm: AdminViewModel, ui: AdminState) {
    val editTarget = remember { mutableStateOf<Any?>(null) }
    val removeTarget = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    if (ui.loading) CircularProgressIndicator()
    if (!ui.loading && ui.moderators.isEmpty()) Text("Moderatör yok", color = PaletteTheme.palette.mutedText)
    // A user found by the first commit's search card (RoomPanelItem kind 4) is made moderator with the powers picked
    // (LambdaDispatcher kind 6: ModeratorUpdateAction).
    val granting = remember { mutableStateOf<Any?>(null) }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The list's header, its count and reload: the first commit's AdminSectionItemContent (its moderators kind).
        item(key = "moderatorler") { with(AdminSectionItemContent(ui, vm, 2)) { Content() } }
        item(key = "moderator-ekle") { RoomPanelItem(4, granting, ui, vm)(this, currentComposer, 0) }
        items(ui.moderators.size) { ListItemContent(ui.moderators, ui, editTarget, vm, removeTarget)(this, it) }
    }
    (granting.value as AdminUser?)?.let { user ->
        val powers = remember(user.id) { mutableStateOf(PlatformModeratorPowers.DEFAULT) }
        val grant = remember(user.id) { LambdaDispatcher(vm, user, granting, 6) }
        AlertDialog(
            onDismissRequest = { granting.value = null },
            confirmButton = { TextButton(onClick = { grant(powers.value) }, enabled = powers.value.hasAny()) { Text("Yetkileri ver") } },
            dismissButton = { TextButton(onClick = { granting.value = null }) { Text("Vazgeç") } },
            title = { Text("${user.displayName} · moderatör yetkileri") },
            text = ModeratorPanelLambda(0, powers, false) as @Composable () -> Unit,
        )
    }
    (editTarget.value as ModeratorDto?)?.let { moderator ->
        // A listed moderator's powers are saved through the first commit's LambdaDispatcher kind 7 (it clears the target).
        @Suppress("UNCHECKED_CAST")
        val save = remember(moderator) { LambdaDispatcher(vm, moderator, editTarget, 7) } as (PlatformModeratorPowers) -> Unit
        ModeratorPowersDialog(vm, moderator.userId, moderator.displayName, moderator.powers, save) { editTarget.value = null }
    }
    (removeTarget.value as ModeratorDto?)?.let { moderator ->
        AlertDialog(
            onDismissRequest = { removeTarget.value = null },
            confirmButton = {
                TextButton(onClick = {
                    removeTarget.value = null
                    vm.uiState.update { it.copy(busy = true) }
                    scope.launch { ModeratorRemoveJob(vm, moderator).run() }
                }) { Text("Kaldır", color = PaletteTheme.danger) }
            },
            dismissButton = { TextButton(onClick = { removeTarget.value = null }) { Text("Vazgeç") } },
            title = { Text("${moderator.displayName} moderatörlükten alınsın mı?") },
        )
    }
}

/** Tab 21: the pending family and agency applications, each in [ListItemContent]'s row (kind 1), approved or rejected with a reason. */
@Composable
fun ApplicationsTab(state: AppState, onOpenUser: (Long) -> Unit) {
    val vm: ApplicationsViewModel = viewModel(key = "admin-applications") { ApplicationsViewModel(state) }
    val shown = vm.uiState.collectAsState()
    val ui = shown.value
    val rejectTarget = remember { mutableStateOf<Any?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = FlushSuspendAction(vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    FilterTabs(applicationKinds.map { it.label }, applicationKinds.indexOfFirst { it.value == ui.kind }, remember(vm) { SelectItemLambda(vm, applicationKinds, 0) })
    FilterTabs(applicationStatuses.map { it.label }, applicationStatuses.indexOfFirst { it.value == ui.status }, remember(vm) { SelectItemLambda(vm, applicationStatuses, 1) })
    // What was done shows once and is then cleared, as in the families tab (the reject dialog's "Reddet" waits for that).
    val snackbar = remember { SnackbarHostState() }
    MessageSnackbar(ui.message, snackbar) { vm.state.update { it.copy(message = null) } }
    SnackbarHost(snackbar)
    if (ui.loading) CircularProgressIndicator()
    if (!ui.loading && ui.items.isEmpty()) Text("Başvuru yok", color = PaletteTheme.palette.mutedText)
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(ui.items.size) { ListItemContent(ui.items, onOpenUser, vm, shown, rejectTarget, 1)(this, it) }
    }
    (rejectTarget.value as OrgApplicationDto?)?.let { application ->
        val reason = remember(application.id) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { rejectTarget.value = null },
            // The first commit's "Reddet" (RoomPkEndedWrapper kind 2: ViewModelAction label 10's RejectOrgApplicationAction,
            // a reason of three characters at least).
            confirmButton = {
                val shownState = remember { mutableStateOf(ui) }.apply { value = ui }
                (remember(application.id) { RoomPkEndedWrapper(vm, application, reason, rejectTarget, shownState, 2) } as (Composer, Int) -> Unit)(currentComposer, 0)
            },
            dismissButton = { TextButton(onClick = { rejectTarget.value = null }) { Text("Vazgeç") } },
            title = { Text("${application.name} başvurusu reddedilsin mi?") },
            text = { OutlinedTextField(reason.value, { reason.value = it }, label = { Text("Gerekçe") }) },
        )
    }
}
