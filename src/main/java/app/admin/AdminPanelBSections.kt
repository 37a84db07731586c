package app.admin

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import app.room.PendingConfirm
import app.room.RoomPanelItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.AlertDialog
import com.pelvalin.app.data.net.AnalizYetki
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.formatGroupedNumber
import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme
import app.theme.ErrorColor
import app.login.composableAs
import app.ui.rows.DispatchedScreen
import app.ui.rows.RowContentLambda2
import androidx.compose.runtime.internal.composableLambdaInstance
import com.pelvalin.app.AppState
import app.components.ActionButton
import app.ui.screen.ActionLambda
import app.auth.ComposeCallDispatcher
import com.pelvalin.app.data.net.AdminOnlineUser
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.AnalizKisi
import app.ui.screen.ListItemContent as AnalysisListRow
import com.pelvalin.app.data.net.RoomListItem
import app.nav.AppNavigator
import app.room.MenuActionHandler
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.SalaryPolicyBody
import kotlinx.coroutines.launch

/*
 * The hub's sections of admin panel B, written from the restart lambdas that name them
 * (StoreComposableDispatcherSimple: each takes the hub's AdminState and AdminViewModel), as
 * AdminScreen shows them for its tabs.
 */

/** A section's title with its reload button, and a spinner while the hub loads. */
@Composable
private fun SectionHeader(title: String, loading: Boolean, onReload: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        if (loading) CircularProgressIndicator() else TextButton(onClick = onReload) { Text("Yenile") }
    }
}

/** Tab 1: who is online now; a row opens the user ([OnlineUserAction]). */
@Composable
fun onlineUsersPanel(state: AdminState, viewModel: AdminViewModel) {
    Column {
        SectionHeader("Çevrimiçi (${state.online.size})", state.loading, viewModel::loadRecords)
        @Suppress("UNCHECKED_CAST")
        LazyColumn {
            items(state.online, key = AdminFieldSelector(3) as (AdminOnlineUser) -> Any) { user ->
                val open = remember(viewModel, user) { OnlineUserAction(viewModel, user, 0) as () -> Unit }
                Text(
                    "${user.displayName} #${user.publicUid}" + (user.roomTitle?.let { " · $it" } ?: ""),
                    Modifier.fillMaxWidth().clickable(onClick = open).padding(vertical = 8.dp),
                )
            }
        }
    }
}

/** Tab 6: the day's counts as tiles; the analysis opens from it, and the crash reports' tab (22). */
@Composable
fun AdminOverview(state: AdminState, viewModel: AdminViewModel) {
    val openState = remember { mutableStateOf(0) }
    var open by openState
    when (open) {
        // Its restart lambda, app.ui.screen.ActionLambda kind 0, draws the analysis (AdminAnalyticsPanel).
        1 -> return Restarted(ActionLambda(viewModel.appContainer, viewModel::markItem, { open = 0 }, 0, 0, 0))
    }
    val d = state.dashboard
    LazyColumn {
        item { SectionHeader("Panel", state.loading, viewModel::loadSummary) }
        val tiles = if (d == null) emptyList() else listOf(
            PanoKutu("Çevrimiçi", "${d.onlineUsers}") { viewModel.changeTab(1) },
            PanoKutu("Canlı oda", "${d.liveRooms}") { viewModel.dashboardSheet.intValue = 0 },
            PanoKutu("Kullanıcı", "${d.totalUsers}", "Bugün yeni ${d.newUsersToday}"),
            PanoKutu("Yükleme", "${d.rechargeTodayCount}", "💎${d.rechargeTodayDiamonds} bugün"),
            PanoKutu("Hediye", "💎${d.giftDiamondsToday}", "bugün"),
            PanoKutu("Özel mesaj", "${d.dmMessagesToday}", "bugün") { viewModel.dashboardSheet.intValue = 2 },
            PanoKutu("Şikayet", "${d.openReports}", "Aktif ceza ${d.activeSanctions}") { viewModel.changeTab(2) },
            PanoKutu("Çekim", "${d.pendingWithdrawals}", "onaylı ${d.approvedWithdrawals}") { viewModel.updateActiveCase(0, "pending") },
            PanoKutu("KYC", "${d.pendingKyc}", "bekleyen") { viewModel.changeTab(7) },
            PanoKutu("Kasa", d.kasaBalance?.let { "💎$it" } ?: "—") { viewModel.dashboardSheet.intValue = 1 },
            // The analysis opens through the first commit's SetIntStateAction (mode 0: the panel's value written).
            PanoKutu("Analiz", "📊", onClick = SetIntStateAction(1, openState, 0) as () -> Unit),
            PanoKutu("Çökmeler", "⚠️") { viewModel.changeTab(22) },
        )
        items(tiles) { tile ->
            Column(Modifier.fillMaxWidth().clickable(enabled = tile.onClick != null) { tile.onClick?.invoke() }.padding(vertical = 6.dp)) {
                Text("${tile.baslik}: ${tile.deger}", style = MaterialTheme.typography.titleMedium)
                tile.alt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/**
 * The dashboard's open sheet (the first commit's ModalSheetContent): the live rooms (LoadRoomsJob), a tap entering
 * the room, the cash box, or today's private-message senders (FetchPanoPeople), a tap opening the user.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardSheet(state: AppState, viewModel: AdminViewModel, nav: AppNavigator) {
    val kind = viewModel.dashboardSheet.intValue
    if (kind < 0) return
    val content = remember(kind) { mutableStateOf<Any?>(null) }
    val error = remember(kind) { mutableStateOf<String?>(null) }
    // Loads again when the error is cleared (the list's "Tekrar dene").
    LaunchedEffect(kind, error.value == null) {
        if (kind == 1 || error.value != null) return@LaunchedEffect
        @Suppress("UNCHECKED_CAST")
        if (kind == 0) LoadRoomsJob(state, content as MutableState<List<RoomListItem>?>, error)()
        else FetchPanoPeople(state, content as MutableState<List<AnalizKisi>?>, error)()
    }
    val close = { viewModel.dashboardSheet.intValue = -1 }
    ModalBottomSheet(onDismissRequest = close) {
        // The cash box loads and lists itself (ComposeSheets.renderSheet).
        if (kind == 1) DispatchedScreen(state, 0) else ModalSheetContent({ item ->
            close()
            if (item is RoomListItem) nav.openRoom(item.id) else if (item is AnalizKisi) viewModel.markItem(item.userId)
        }, content, error, kind)
    }
}

/** The salary tab's sub-tabs, as [AdminViewModel.updateActiveCase] numbers them. */
private val maasTabs = listOf(0 to "Çekim talepleri", 1 to "KYC", 2 to "Geçmiş", 3 to "Politika", 4 to "İadeler")

/**
 * The salary tab's sub-tab row (route admin/maas/{alt} opens one directly; the refunds' is the first commit's
 * AdminRefundPanel): AdminCardsKt.SegmentedTabs through its restart lambda, ComposeUpdateLambda kind 0.
 */
@Composable
fun MaasTabs(state: AdminState, viewModel: AdminViewModel) =
    Restarted(ComposeUpdateLambda(maasTabs, state.maasAlt, { alt: Int -> viewModel.updateActiveCase(alt, state.withdrawalStatus) }, 0, 0))

/**
 * Tab 11, sub-tabs 0 and 2: the gold withdrawals of one status (all of them in the history), a
 * pending one approved or rejected with a reason; a row opens its detail (ActionDispatcher kind 6).
 */
@Composable
fun withdrawalsScreen(state: AdminState, viewModel: AdminViewModel) {
    var rejecting by remember { mutableStateOf<Long?>(null) }
    var reason by remember { mutableStateOf("") }
    Column {
        SectionHeader("Maaş", state.loading, viewModel::loadByType)
        MaasTabs(state, viewModel)
        state.sheetNote?.let { Text(it) }
        // A withdrawal's detail through its restart lambda, app.auth.ComposeCallDispatcher kind 7.
        state.withdrawalDetail?.let { return@Column Restarted(ComposeCallDispatcher(it, state, viewModel, 0, 7)) }
        if (state.maasAlt == 0) Row {
            listOf("pending" to "Bekleyen", "approved" to "Onaylı", "paid" to "Ödendi", "rejected" to "Reddedildi").forEach { (status, label) ->
                TextButton(onClick = { viewModel.setStatusFilter(0, status) }, enabled = state.withdrawalStatus != status) { Text(label) }
            }
        }
        LazyColumn {
            // The rows are the first commit's AdminListItemRenderer (kind 0 a KYC application, 1 a withdrawal; a tap opens it).
            if (state.maasAlt == 1) itemsIndexed(state.kycQueue, key = { _, k -> k.userId }) { i, _ ->
                AdminListItemRenderer(state.kycQueue, state, viewModel, 0)(this, i, currentComposer, 0)
            } else itemsIndexed(state.withdrawals, key = { _, w -> w.id }) { i, w ->
                AdminListItemRenderer(state.withdrawals, state, viewModel, 1)(this, i, currentComposer, 0)
                if (w.status == "pending") Row {
                    // The first commit's confirm label (RoomPanelItem kind 0): a spinner while busy, gold until a note shows.
                    val busy = remember(state.busy) { mutableStateOf<Any?>(state.busy) }
                    val note = remember(state.sheetNote) { mutableStateOf<Any?>(state.sheetNote) }
                    TextButton(onClick = { approve(viewModel, w) }, enabled = !state.busy) { RoomPanelItem(0, busy, PendingConfirm(), note)(this, currentComposer, 0) }
                    TextButton(onClick = { rejecting = w.id; reason = "" }, enabled = !state.busy) { Text("Reddet") }
                }
                if (rejecting == w.id) {
                    OutlinedTextField(reason, { reason = it }, label = { Text("Ret sebebi") })
                    ActionButton("Reddi gönder", {
                        rejecting = null
                        viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
                        viewModel.viewModelScope.launch {
                            viewModel.updateWithdrawalState(w.id, "Talep reddedildi") { RejectWithdrawalTask(viewModel, w.id, reason).run() }
                        }
                    }, enabled = reason.isNotBlank())
                }
            }
        }
    }
}

/** Approves the pending withdrawal [w] (ApproveWithdrawalAction), the list and detail updated by [updateWithdrawalState]. */
private fun approve(viewModel: AdminViewModel, w: AdminWithdrawalDto) {
    viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
    viewModel.viewModelScope.launch { viewModel.updateWithdrawalState(w.id, "Talep onaylandı") { viewModel.approveWithdrawal(w.id) } }
}

/** A withdrawal's detail: its user's gold and other withdrawals; an approved one marked paid with the payment's reference. */
@Composable
fun WithdrawalDetail(detail: AdminWithdrawalDetail, state: AdminState, viewModel: AdminViewModel) {
    var reference by remember(detail.id) { mutableStateOf("") }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Talep #${detail.id} · ${detail.status}", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = viewModel::closeWithdrawalDetail) { Text("Kapat") }
        }
        Text("${detail.displayName} #${detail.publicUid} · KYC ${detail.kycStatus} · kalan ${detail.goldBalance} gold")
        Text("${detail.goldAmount} gold = ${detail.fiatAmount} ${detail.fiatCurrency} · ${detail.method} ${detail.accountMask.orEmpty()}")
        detail.history.forEach { Text("#${it.id} ${it.goldAmount} gold · ${it.status}", style = MaterialTheme.typography.bodySmall) }
        if (detail.status == "approved") {
            OutlinedTextField(reference, { reference = it }, label = { Text("Ödeme referansı") })
            ActionButton("Ödendi", {
                viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
                viewModel.viewModelScope.launch { viewModel.updateWithdrawalState(detail.id, "Ödendi olarak işaretlendi", viewModel.markWithdrawalPaidRequest(detail.id, reference)) }
            }, enabled = !state.busy && reference.isNotBlank())
        }
    }
}

/** One withdrawal: who, how much, its status; [onClick] opens its detail while [enabled]. */
@Composable
fun WithdrawalRow(w: AdminWithdrawalDto, enabled: Boolean, onClick: () -> Unit) {
    Text(
        "${w.displayName} #${w.publicUid} · ${w.goldAmount} gold = ${w.fiatAmount} ${w.fiatCurrency} · ${w.status}",
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 8.dp),
    )
}

/** Tab 11, sub-tab 3: the gold withdrawal policy, its values edited and saved by [SalaryPolicySaver]. */
@Composable
fun SalaryPolicyScreen(state: AdminState, viewModel: AdminViewModel) {
    val policy = state.salaryPolicy
    Column {
        SectionHeader("Maaş", state.loading, viewModel::loadByType)
        MaasTabs(state, viewModel)
        if (policy == null) return@Column
        var perUsd by remember(policy) { mutableStateOf(policy.diamondsPerUsd.toString()) }
        var minUsd by remember(policy) { mutableStateOf(policy.minUsd.toString()) }
        var usdTry by remember(policy) { mutableStateOf(policy.usdTryRate.orEmpty()) }
        OutlinedTextField(perUsd, { perUsd = it }, label = { Text("1 USD kaç elmas") })
        OutlinedTextField(minUsd, { minUsd = it }, label = { Text("En az çekim (USD)") })
        OutlinedTextField(usdTry, { usdTry = it }, label = { Text("USD/TRY kuru") })
        ActionButton("Kaydet", {
            val body = SalaryPolicyBody(diamondsPerUsd = perUsd.toIntOrNull(), minUsd = minUsd.toIntOrNull(), usdTryRate = usdTry.ifBlank { null })
            viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
            viewModel.viewModelScope.launch { SalaryPolicySaver(viewModel, body).save() }
        }, enabled = !state.busy)
    }
}

/**
 * Tab 12: the dealers, one removed or a user made one (registerDealerTask), and the gold to
 * diamond exchange rate (GoldExchangeSaveJob through MenuActionHandler kind 12), both loaded by [RefreshDealersCoroutine].
 */
@Composable
fun DealerListSection(state: AdminState, viewModel: AdminViewModel) {
    LaunchedEffect(viewModel) { RefreshDealersCoroutine(viewModel)(this) }
    var userId by remember { mutableStateOf("") }
    var rate by remember { mutableStateOf("") }
    LazyColumn {
        item { SectionHeader("Bayiler", state.loading, viewModel::loadAssignments) }
        // A refused load is tried again by the first commit's retry label (ComposableSlotsB, with this tab's rate hint).
        if (state.dealers == null && state.message != null && !state.loading) item {
            TextButton(onClick = viewModel::loadAssignments, content = { composableAs<@Composable () -> Unit>(ComposableSlotsB.retryLabel)() })
        }
        // A dealer's line (AdminCardsKt.DealerSettings) through its restart lambda, DialogContentLambda kind 1.
        state.dealers?.let { dealers -> items(dealers.items, key = { it.userId }) { Restarted(DialogContentLambda(it.userId, dealers, state.busy, viewModel, 0, 1)) } }
        item {
            Text("Bayi ekle", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(userId, { userId = it }, label = { Text("Kullanıcı ID") })
            OutlinedTextField(rate, { rate = it }, label = { Text("100 gold kaç elmas") })
            // Registered through the first commit's check (10 to 90 diamonds for 100 gold), AdminActionRunner kind 0; the user is told.
            val notify = remember { mutableStateOf<Any?>(true) }
            ActionButton("Bayi yap", AdminActionRunner(0, rate.toIntOrNull(), userId.toLongOrNull() ?: 0L, notify, viewModel), enabled = !state.busy && userId.toLongOrNull() != null && rate.toIntOrNull() != null)
            state.goldExchange?.let { ge ->
                var geRate by remember(ge) { mutableStateOf((ge.rateBp / 100).toString()) }
                Text("Gold çevirme: ${if (ge.enabled) "açık" else "kapalı"}", style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(geRate, { geRate = it }, label = composableAs(ComposableSlotsB.manualAmountHint))
                // Saved through the first commit's check (10 to 90 diamonds for 100 gold), MenuActionHandler kind 12.
                val platformOn = remember(ge) { mutableStateOf(ge.enabled) }
                ActionButton("Oranı kaydet", { MenuActionHandler(geRate.toIntOrNull(), viewModel, platformOn, 12)() }, enabled = geRate.toIntOrNull() != null)
                state.sheetNote?.let { Text(it) }
            }
        }
    }
}

/** Tab 13, above the list: a broadcast to every user, sent by [SendBroadcastJob], which empties the field once sent. */
@Composable
fun AnnouncementForm(state: AdminState, viewModel: AdminViewModel) {
    val text = remember { mutableStateOf("") }
    Column {
        Text("Duyurular", style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), label = { Text("Duyuru metni") })
        ActionButton("Herkese gönder", {
            val body = text.value.trim()
            viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
            viewModel.viewModelScope.launch { SendBroadcastJob(StateResetAction(8, text), viewModel, body)() }
        }, enabled = !state.busy && text.value.isNotBlank())
    }
}

/** Tab 13: the broadcasts sent, newest first, each the first commit's card (RowContentLambda2 kind 1: sender, time, text, how many it reached). */
@Composable
fun AnnouncementSettings(state: AdminState, viewModel: AdminViewModel) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The history's header and its reload: the first commit's AdminSectionItemContent (its history kind).
        item { with(AdminSectionItemContent(viewModel, state)) { Content() } }
        items(state.broadcasts.size, { state.broadcasts[it].id },
            itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-1660927243, true, RowContentLambda2(1, state.broadcasts))))
    }
}

/**
 * Tab 8: the banners, an image picked from the phone added as a new one (AdminViewModel.uploadImage);
 * each switched on or off, pointed at a menu ([BannerUpdateJob]) or deleted.
 */
@Composable
fun AdminContent(state: AdminState, viewModel: AdminViewModel) {
    // A picked image goes to the home's placement through the first commit's UriActionHandler (kind 0).
    val handler = remember(viewModel) { UriActionHandler(viewModel, 0) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(handler) }
    var target by remember { mutableStateOf<Long?>(null) }
    var menu by remember { mutableStateOf("") }
    LazyColumn {
        item {
            SectionHeader("Bannerlar", state.loading, viewModel::reload)
            // The picker opens for an image through the first commit's PickerLaunchAction (kind 2).
            @Suppress("UNCHECKED_CAST")
            ActionButton(if (state.uploadingBanner) "Yükleniyor…" else "Resim seç ve ekle", PickerLaunchAction(pick, 2) as () -> Unit, enabled = !state.uploadingBanner)
        }
        items(state.banners.sortedWith(AdminBannerComparator()), key = { it.id }) { banner ->
            val actions: @Composable () -> Unit = { Row {
                TextButton(onClick = { bannerJob(viewModel) { ResultStateUpdate(viewModel, banner.id, !banner.isActive)() } }, enabled = !state.busy) {
                    Text(if (banner.isActive) "Kapat" else "Aç")
                }
                TextButton(onClick = { target = banner.id; menu = "" }) { Text("Menüye bağla") }
                TextButton(onClick = { bannerJob(viewModel) { ApplyRequestResultState(viewModel, banner.id)() } }, enabled = !state.busy) { Text("Sil") }
            } }
            // The banner's line (AdminBannerEditor.EditorRow) through its restart lambda, DeferredAction kind 0.
            Restarted(DeferredAction("#${banner.id}", banner.placement, banner.linkUrl ?: "bağlantı yok", banner.isActive, !state.busy, banner.imageUrl, { target = banner.id; menu = banner.linkUrl.orEmpty() }, composableAs(actions), 0))
            if (target == banner.id) Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(menu, { menu = it }, Modifier.weight(1f), label = { Text("Menü adı") })
                TextButton(onClick = { target = null; bannerAction(viewModel, "Banner menüye bağlandı") { BannerUpdateJob(viewModel, banner.id, menu.trim()) } }, enabled = menu.isNotBlank()) { Text("Kaydet") }
            }
        }
    }
}

/**
 * Runs a banner's switch or delete, the first commit's [ResultStateUpdate] and [ApplyRequestResultState] (the message,
 * the summary read again once it went through), then loads the banners again.
 */
private fun bannerJob(viewModel: AdminViewModel, job: suspend () -> Unit) {
    viewModel.viewModelScope.launch { job(); viewModel.reload() }
}

/** Runs [call] on the admin API with the hub busy, then shows [done] (or the failure) and loads the banners again. */
private fun bannerAction(viewModel: AdminViewModel, done: String, call: suspend LuckyApi.() -> Any) {
    viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
    viewModel.viewModelScope.launch {
        // The first commit's ApplyResultAction: busy cleared, [done] or the failure shown.
        ApplyResultAction(viewModel, { viewModel.appContainer.api.call() }, done)(this)
        viewModel.reload()
    }
}

/** Tab 21: the level curve ([LevelsInfoBox]) and its base and level count, saved by [AdminLevelsSaveAction]. */
@Composable
fun AdminLevelsContent(state: AdminState, viewModel: AdminViewModel) {
    LaunchedEffect(viewModel) { AdminLevelsRefreshAction(viewModel)() }
    val levels = state.levels
    Column {
        SectionHeader("Seviyeler", state.loading) { viewModel.viewModelScope.launch { AdminLevelsRefreshAction(viewModel)() } }
        if (levels == null) return@Column
        var base by remember(levels) { mutableStateOf(levels.curve.base.toString()) }
        var count by remember(levels) { mutableStateOf(levels.curve.levels.toString()) }
        LevelsInfoBox(levels, levels.curve.base, levels.curve.levels)
        OutlinedTextField(base, { base = it }, label = { Text("Lv1 puanı") })
        OutlinedTextField(count, { count = it }, label = { Text("Seviye sayısı") })
        ActionButton("Eğriyi kaydet", {
            viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
            viewModel.viewModelScope.launch { AdminLevelsSaveAction(viewModel, base.toLong(), count.toInt())() }
        }, enabled = !state.busy && base.toLongOrNull() != null && count.toIntOrNull() != null)
        // The typed curve at the server's sample levels: the first commit's LevelPointsBox (its hint while a value is no number).
        val typedBase = base.toLongOrNull()
        val typedCount = count.toIntOrNull()
        LevelPointsBox(typedBase, typedCount, levels.samples.map { it.level }, typedBase ?: levels.curve.base, typedBase == null || typedCount == null)
    }
}

/** The users tab's search ([AdminBannerEditor.searchField] through its restart lambda [ComposableLabelLambda] kind 0): the query, sent by [AdminViewModel.sendReply]. */
@Composable
fun SubmitAction(state: AdminState, viewModel: AdminViewModel) =
    Restarted(ComposableLabelLambda("", "Ara", "Ad, ID veya telefon", 64, state.query, !state.loading, viewModel::sendReply, ActionReference(0, viewModel), 0))

/** Draws [restart], a first commit's restart lambda (a `(Composer, Int)` function over the composable it names), as its restart does. */
@Suppress("UNCHECKED_CAST")
@Composable
fun Restarted(restart: Function2<*, *, *>) = (restart as (Composer, Int) -> Unit)(currentComposer, 0)

/** The hub's section of [kind] (tab 0's search, 1 online, 3 the dashboard, 4 levels, 5 banners, 7 salary policy, 9 dealers, 11-12 broadcasts, 13 withdrawals, 17 moderators, 18 their log) through its restart lambda. */
@Composable
fun AdminSection(state: AdminState, viewModel: AdminViewModel, kind: Int) = Restarted(StoreComposableDispatcherSimple(state, viewModel, 0, kind))

/** Tab 10: what the moderators did, newest first; a row opens its target. */
@Composable
fun ModeratorLog(state: AdminState, viewModel: AdminViewModel) {
    LazyColumn {
        item { SectionHeader("Moderatör işlemleri", state.loading) { viewModel.setAssignee(state.modActionsFilter) } }
        items(state.modActions) { a ->
            Text("${a.actorName} ${a.action} ${a.targetName.orEmpty()}", Modifier.fillMaxWidth().clickable(enabled = a.targetId != null) { ActionReference(3, viewModel)(a.targetId!!) }.padding(vertical = 8.dp))
        }
        // The list's end loads the next page once it shows: the first commit's AdminSectionItemContent (its footer kind).
        item { with(AdminSectionItemContent(state, viewModel, 1)) { Content() } }
    }
}

/**
 * The dashboard's analysis of a period ([AdminPeriodViewModel]): the first commit's list (RoomStateHandler's
 * AnalysisListContent: the period and list chips, the counts and the list its tab picks), a listed person or staff
 * member opening the user by [onOpenUser], a count's people in a dialog; the "‹ Panel" back row only with an [onBack].
 */
@Composable
fun AdminAnalyticsPanel(app: AppState, onBack: (() -> Unit)? = null, onOpenUser: (Long) -> Unit) {
    val vm: AdminPeriodViewModel = viewModel(key = "admin-analiz") { AdminPeriodViewModel(app) }
    val ui = remember { mutableStateOf(vm.uiState.value) }
    // The first commit's ViewModelStateRefreshCoroutine loads the period already chosen.
    LaunchedEffect(vm) {
        @Suppress("UNCHECKED_CAST")
        launch(block = ViewModelStateRefreshCoroutine(vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        vm.uiState.collect { ui.value = it }
    }
    val detail = remember { mutableStateOf<Any?>(null) }
    val open: (Any?) -> Any? = { if (it is AnalizKisi) onOpenUser(it.userId) else if (it is AnalizYetki) onOpenUser(it.actorId) }
    LazyColumn {
        onBack?.let { item { TextButton(onClick = it) { Text("‹ Panel") } } }
        RoomStateHandler.AnalysisListContent(vm, ui, app, detail, open)(this)
    }
    // A count's tile (the first commit's StatItemRenderer) puts its list's key in the detail; the list's people are the
    // first commit's analysis rows (ListItemContent kind 1), a tap opening the person.
    val key = detail.value as? String
    val people = ui.value.data?.let { analysisPeople(it, key) }
    if (key != null && people != null) {
        val openPerson: (AnalizKisi) -> Unit = { detail.value = null; onOpenUser(it.userId) }
        AlertDialog({ detail.value = null }, { TextButton({ detail.value = null }) { Text("Kapat") } }, title = { Text(key) }, text = {
            LazyColumn { items(people.size) { AnalysisListRow(people, key, openPerson, 1)(this, it, currentComposer, 0) } }
        })
    }
}

/** The people behind a count of the analysis by the key its tile sets (FlagSetter kinds 8 to 24), null for none. */
private fun analysisPeople(data: AnalizDto, key: String?): List<AnalizKisi>? = when (key) {
    "hediye" -> data.giftSenderList
    "kazanan" -> data.earnerList
    "giris" -> data.loginList
    "cikis" -> data.logoutList
    "mikrofon" -> data.micList
    "uye" -> data.newMembersList
    "misafir" -> data.guestList
    "aktif" -> data.activeList
    "tumuye" -> data.allMemberList
    "alan" -> data.topBuyers
    "yukleme" -> data.purchaseList
    "iade" -> data.refundList
    "harcayan" -> data.topSpenders
    else -> null
}

/** A label and its value on one line (the levels' box). */
@Composable
fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The same row, its value in the warning colour when [warn] (a missing photo, a rejection's reason). */
@Composable
fun InfoRow(label: String, value: String, warn: Boolean) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
        Text(value, color = if (warn) PaletteTheme.warning else Color.Unspecified, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A whole number with its thousands grouped, as the admin screens show points and diamonds. */
fun formatWholeNumber(value: Long): String = formatGroupedNumber(value)
