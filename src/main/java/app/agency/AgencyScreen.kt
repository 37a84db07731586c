package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admin.ActionReference
import app.admin.DropdownAndItemLambda
import app.components.TopBar
import app.image.painter.LambdaDispatcher
import app.ui.screen.ScreenContent
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.AgencyHostRow
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.SearchUserDto
import app.feature.LabeledValue
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.room.MenuActionHandler
import app.room.RoomPanelItem
import com.pelvalin.app.AppState
import kotlinx.coroutines.launch

/**
 * The agency screen (route "agency"): without an agency, find one by its id and apply (or take the
 * application back) under the first commit's join card; a member sees the agency and may leave; the owner of an
 * active agency sees the period's totals, the hosts, the settlements, the open requests (accept, reject) and the members, an empty
 * list saying so in the first commit's words (AgencyScreenItems); a closed agency or one under review says that.
 */
@Composable
internal fun AgencyScreenContent(state: AppState, nav: AppNavigator) {
    val vm = viewModel { AgencyViewModel(state) }
    val ui by vm.uiState.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Ajans", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (ui.loading) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally), color = PaletteTheme.accent)
                return@Column
            }
            (ui.status ?: ui.message ?: ui.error)?.let { Text(it, color = PaletteTheme.palette.mutedText) }
            val agency = ui.me?.agency
            if (agency == null) {
                // The invites to the user, each taken or turned down on its card (AgencyRequestItemContent section 0), and
                // the user's applications, each taken back on its card (section 2).
                if (ui.requests.isNotEmpty()) AgencyScreenItems.receivedInvitesTitle(null, currentComposer, 0)
                RequestCards(ui, vm, 0, ui.requests)
                if (ui.sentRequests.isNotEmpty()) AgencyScreenItems.myApplicationsTitle(null, currentComposer, 0)
                RequestCards(ui, vm, 2, ui.sentRequests)
                AgencyScreenItems.joinAgencyCard(null, currentComposer, 0)
                // The ID as typed goes through the first commit's LambdaDispatcher kind 17 (upper case, letters, digits, '_'
                // and '-', at most 24; a shown lookup result or error is cleared).
                val codeState = remember { mutableStateOf("") }
                val code = codeState.value
                @Suppress("UNCHECKED_CAST")
                OutlinedTextField(code, remember(ui) { LambdaDispatcher(ui, vm::clearLookup, codeState, 17) } as (String) -> Unit, Modifier.fillMaxWidth(), label = { AgencyLabelContent.idLabel(currentComposer, 0) }, singleLine = true)
                Button({ vm.lookup(code.trim()) }, Modifier.fillMaxWidth(), enabled = code.isNotBlank() && !ui.lookupLoading) { Text("Ara") }
                ui.lookupError?.let { Text(it, color = PaletteTheme.danger) }
                ui.lookup?.let { found ->
                    LabeledValue(found.name, value = if (found.status == "pending") "Başvuru bekliyor" else null)
                    if (found.status == "none") {
                        Button({ vm.viewModelScope.launch { vm.joinAgency(code, "") } }, Modifier.fillMaxWidth(), enabled = !ui.saving) { Text("Başvur") }
                    }
                }
                return@Column
            }
            val membership = ui.me?.membership
            // A member host: the first commit's membership slots (AgencyMembershipItemContent: the agency's card with the
            // day it joined, then the earnings and commission note).
            if (membership != null) LazyColumn(Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(2) { i -> AgencyMembershipItemContent(membership, i).run(this) }
            } else {
                // The owner's card: the first commit's RoomPanelItem kind 6 ("Ajans sahibisin", the ID and commission; a tap
                // on an active agency reloads it), over this screen's state.
                val uiState = remember { mutableStateOf<Any?>(null) }.apply { value = ui }
                LazyColumn(Modifier.heightIn(max = 200.dp)) { item { RoomPanelItem(agency, uiState, vm::refresh, 6)(this, currentComposer, 0) } }
            }
            if (membership != null) {
                TextButton({ vm.runUpdate("Ajanstan ayrıldın", null) { vm.leaveAgency() } }, enabled = !ui.saving) { Text("Ajanstan ayrıl", color = PaletteTheme.danger) }
                return@Column
            }
            if (agency.status != "active") {
                // The first commit's notices: a closed agency, one under the platform's review.
                (if (agency.status == "closed") AgencyScreenItems.agencyClosedWarning else AgencyScreenItems.agencyPendingReviewWarning)(null, currentComposer, 0)
                return@Column
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AgencyScreens.periodOptions.forEach { (key, label) ->
                    FilterChip(ui.range == key, { vm.selectRange(key) }, label = { Text(label) })
                }
            }
            // The period's totals in the first commit's two rows (DashboardStatsItem).
            ui.dashboard?.let { dashboard ->
                LazyColumn(Modifier.heightIn(max = 200.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(2) { i -> DashboardStatsItem(i, dashboard).invoke(this) }
                }
            }
            LabeledValue("Yayıncılar", value = ui.hosts.size.toString())
            // The first commit's host rows (app.ui.screen.ListItemContent kind 4 over agency.HostRow): a live host's room,
            // else its days.
            // The most gifted first (the first commit's AgencyHostOrderComparator kind 1: gift diamonds, descending).
            @Suppress("UNCHECKED_CAST")
            val hosts = remember(ui.hosts) { ui.hosts.sortedWith(AgencyHostOrderComparator(1) as Comparator<AgencyHostRow>) }
            hosts.indices.forEach { i -> key(hosts[i].userId) { app.ui.screen.ListItemContent(hosts, nav, vm, 4)(null, i, currentComposer, 0) } }
            ui.hostDaily?.let { daily -> AgencyScreens.HostDailySheet(daily, vm::closeHostDetail) { nav.openUser(daily.hostUserId) } }
            // The hosts' analysis: the first commit's RoomPanelItem kind 7 (its header opens the agency's hosts, a host's
            // row their profile, "Kapat" folds it).
            LazyColumn(Modifier.heightIn(max = 600.dp)) { item { RoomPanelItem(state, agency, nav, 7)(this, currentComposer, 0) } }
            // The settlements, each the first commit's row (ListItemContent kind 0: name, period, role, approval day, gold).
            if (ui.settlements.isNotEmpty()) {
                LabeledValue("Hesaplaşmalar", value = ui.settlements.size.toString())
                LazyColumn(Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(ui.settlements.size, key = { ui.settlements[it].id }) { i -> ListItemContent(ui.settlements, agency, 0)(this, i, currentComposer, 0) }
                }
            }
            if (ui.requests.isNotEmpty()) LabeledValue("Başvurular", value = ui.requests.size.toString())
            RequestCards(ui, vm, 0, ui.requests)
            if (ui.requests.isEmpty()) AgencyScreenItems.noPendingApplicationsEmpty(null, currentComposer, 0)
            // The owner's invites still waiting, each taken back on its card (section 1).
            if (ui.sentRequests.isNotEmpty()) AgencyScreenItems.sentInvitesTitle(null, currentComposer, 0)
            RequestCards(ui, vm, 1, ui.sentRequests)
            LabeledValue("Üyeler", value = ui.members.size.toString())
            if (ui.members.isEmpty()) AgencyScreenItems.noMembersEmpty(null, currentComposer, 0)
            // Each member on the first commit's row (app.admin.ListItemContent kind 2: the commission and how long ago it
            // joined, "⭐ Asistan yap" through AgencyMemberAction kind 0, "Yayıncı kaldır" confirmed through MenuActionHandler
            // kind 21; "Ekibi devret…" sets a handover target nothing in the first commit reads).
            val removeTarget = remember { mutableStateOf<Any?>(null) }
            val handoverTarget = remember { mutableStateOf<Any?>(null) }
            val memberState = remember { mutableStateOf<Any?>(null) }.apply { value = ui }
            // Under each row the first commit's "Komisyon" (AgencyScreenItems.commissionLabel) opens the member's commission
            // dialog, whose percent LambdaDispatcher kind 16 checks (validateCommission) and sends (UpdateAgencyMemberJob).
            val commissionTarget = remember { mutableStateOf<Any?>(null) }
            if (ui.members.isNotEmpty()) LazyColumn(Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(ui.members.size, key = { ui.members[it].userId }) { i ->
                    val row = this
                    Column {
                        app.admin.ListItemContent(ui.members, vm, memberState, removeTarget, handoverTarget)(row, i)
                        TextButton({ commissionTarget.value = ui.members[i] }, enabled = !ui.busy) { AgencyScreenItems.commissionLabel(this, currentComposer, 0) }
                    }
                }
            }
            (commissionTarget.value as? AgencyMemberDto)?.let { member ->
                val close = { commissionTarget.value = null }
                val percent = remember(member) { mutableStateOf("${member.agencyShareBp / 100.0}") }
                val save = remember(member) { LambdaDispatcher(vm, member, commissionTarget, 16) }
                AlertDialog(close, {
                    TextButton({ save(percent.value) }) { AgencyScreenItems.saveLabel(this, currentComposer, 0) }
                }, dismissButton = { TextButton(close) { AgencyScreenItems.dismissLabel(this, currentComposer, 0) } }, title = { Text(member.displayName) }, text = {
                    OutlinedTextField(percent.value, { percent.value = it }, label = { AgencyLabelContent.commissionLabel(currentComposer, 0) }, singleLine = true)
                })
            }
            (removeTarget.value as? AgencyMemberDto)?.let { member ->
                val close = { removeTarget.value = null }
                val confirm = remember(member) { MenuActionHandler(vm, member, removeTarget, 21) }
                AlertDialog(close, {
                    TextButton({ confirm() }) { AgencyScreenItems.removeLabel(this, currentComposer, 0) }
                }, dismissButton = { TextButton(close) { AgencyScreenItems.dismissLabel(this, currentComposer, 0) } }, text = { Text("${member.displayName} ajanstan çıkarılsın mı?") })
            }
            // The first commit's owner row (DropdownAndItemLambda kind 1): "Yayıncı davet et" opens the host search below,
            // "Ajans ayarları" the settings dialog, saved through SaveAgencySettings (updateAgencyJob).
            val inviteOpen = remember { mutableStateOf<Any?>(false) }
            val settingsOpen = remember { mutableStateOf<Any?>(false) }
            DropdownAndItemLambda(inviteOpen, settingsOpen, 1)(Unit, currentComposer, 0)
            if (settingsOpen.value == true) AgencySettingsDialog(agency, { settingsOpen.value = false }) { name, share, quota ->
                settingsOpen.value = false
                vm.saveSettings(name, share, quota)
            }
            if (inviteOpen.value != true) return@Column
            // A host is invited through the first commit's user search (ActionReference kind 21) and its rows' "Davet et"
            // (ScreenContent kind 2, the note of ActionDispatcher kind 5), which inviteHost sends. The search runs 350 ms
            // after the typing stops (the first commit's debouncedStateCallback; kind 21 clears the results of a query
            // under two characters), under the first commit's label (AgencyLabelContent.searchLabel).
            val search = remember { mutableStateOf("") }
            val note = remember { mutableStateOf("") }
            LaunchedEffect(search.value, block = debouncedStateCallback({ ActionReference(21, vm)(it) }, search))
            OutlinedTextField(search.value, { search.value = it }, Modifier.fillMaxWidth(), label = { AgencyLabelContent.searchLabel(currentComposer, 0) }, singleLine = true)
            val invite = remember(vm, agency.id) { { user: SearchUserDto, message: String -> vm.runUpdate("${user.displayName} ajansa davet edildi", null) { vm.inviteHost(agency.id, user, message) } } }
            ui.searchResults.forEach { user ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(user.displayName + " · ID " + user.publicUid, Modifier.weight(1f), color = PaletteTheme.palette.text)
                    remember(user, ui) { ScreenContent(2, note, invite, user, ui) }.invoke()
                }
            }
        }
    }
}

/**
 * [list], each on the first commit's card of AgencyRequestItemContent's [section]: 0 the invites to the user and the
 * applications to the owner (accept, reject), 1 the owner's invites, 2 the user's applications (take back).
 */
@Composable
private fun RequestCards(ui: AgencyUiState, vm: AgencyViewModel, section: Int, list: List<AgencyRequestDto>) {
    if (list.isEmpty()) return
    val requests = remember(list) { ArrayList(list) }
    val holder = remember(ui) { mutableStateOf(ui) }
    LazyColumn(Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items(requests.size, key = { requests[it].id }) { i -> AgencyRequestItemContent(section, requests, vm, holder)(this, i, currentComposer, 0) }
    }
}

/**
 * The agency's settings ("Ajans ayarları"): its name, commission in percent and host quota under the first commit's
 * labels (AgencyLabelContent), handed to [onSave] as typed; [onDismiss] closes it.
 */
@Composable
private fun AgencySettingsDialog(agency: AgencyDto, onDismiss: () -> Unit, onSave: (String, String, String) -> Unit) {
    val fields = remember(agency) { listOf(agency.name, "${agency.agencyShareBp / 100.0}", "${agency.maxHosts}").map { mutableStateOf(it) } }
    val labels = listOf(AgencyLabelContent.nameLabel, AgencyLabelContent.commissionLabel, AgencyLabelContent.quotaLabel)
    AlertDialog(
        onDismiss,
        confirmButton = { TextButton({ onSave(fields[0].value, fields[1].value, fields[2].value) }) { AgencyScreenItems.saveLabel(this, currentComposer, 0) } },
        dismissButton = { TextButton(onDismiss) { AgencyScreenItems.dismissLabel(this, currentComposer, 0) } },
        title = { AgencyLabelContent.settingsLabel(currentComposer, 0) },
        text = {
            Column {
                fields.forEachIndexed { i, field -> OutlinedTextField(field.value, { field.value = it }, label = { labels[i](currentComposer, 0) }, singleLine = true) }
            }
        },
    )
}
