/*
 * Builds the admin refund screens in Compose: a tabbed refunds panel, a purchases list with its
 * own search and filter, cards for each row type, a live-room pin editor, and two per-user
 * refund-risk views. AdminRefundPanel gets its data from an AdminRefundsViewModel whose state flow
 * it collects. The extension functions at the end start loads, switch tabs, close risk flags and
 * clear messages by updating that state. The other sections keep their own remembered state and
 * call container.adminApi or the pin helpers directly. The purchases section fetches only when its
 * filter or reload counter changes.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import app.image.painter.LambdaDispatcher
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.components.MessageSnackbar
import app.feature.LoadingView as LoadingBox
import app.feature.PrimaryButton as AdminButton
import app.feature.formatCompactCount
import app.palette.PaletteTheme.accent as accentColor
import app.palette.PaletteTheme.dangerColor as DangerColor
import app.palette.PaletteTheme.getDiagonalBrush as accentBrush
import app.palette.PaletteTheme.successColor as SuccessColor
import app.palette.appColors
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminClawbackItem
import com.pelvalin.app.data.net.AdminPurchasesTotals
import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.AdminRefundItem
import com.pelvalin.app.data.net.AdminRiskItem
import com.pelvalin.app.data.net.RefundRiskDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The refund screens' shared holder; app.room.CounterStepAction's kind 2 reads it before its step. */
@JvmField
val sharedState: Any = Any()

/**
 * Maps a risk item's ruleCode to the label RiskItemCard shows; any code not in the map is shown
 * raw.
 */
@JvmField
val refundReasons = mapOf(
    "refund_abuse" to "Google Play iadesi yaptı",
    "new_account_big_spend" to "Yeni hesap, bir günde büyük elmas alımı",
    "same_device_gift" to "Aynı cihazdaki başka hesaba hediye",
    "repeat_refunder" to "İade yapmışken yeniden elmas aldı",
)

/**
 * Full-width, padded secondary-colour text for a list or section with nothing to show.
 */
@Composable
fun EmptyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        color = appColors().textSecondary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

// ── İadeler & şüpheliler alt sekmesi ─────────────────────────────────────────

@Composable
fun AdminRefundPanel(container: AppState, onOpenUser: (Long) -> Unit) {
    // The viewModel factory lambda runs only when the owner has no AdminRefundsViewModel yet, so
    // container is captured once and the same instance survives recomposition.
    val viewModel: AdminRefundsViewModel = viewModel { AdminRefundsViewModel(container) }
    // Reading state.value in the body subscribes this composable, so every state update recomposes
    // the tabs, counts and list below.
    val state = viewModel.state.collectAsState()
    // Keyed on Unit, so load runs once each time the panel enters composition, not on every
    // recomposition; leaving and returning reloads.
    LaunchedEffect(Unit) { viewModel.load() }
    val snackbarHostState = remember { SnackbarHostState() }
    // The current message and consumeMessage are handed over together, so a shown message can be
    // cleared from the state rather than shown again.
    MessageSnackbar(state.value.message, snackbarHostState, viewModel::consumeMessage)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            Text(
                text = "Google Play iadesi gelince hesap otomatik askıya alınır (Yaptırımlar'dan açılır); iade edilen elmasla gönderilmiş hediyelerin goldu alanlardan geri alınır. Hediye kazancı 3 gün bekler; bu sürede çekilemez.",
                modifier = Modifier.padding(vertical = 6.dp),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.labelMedium,
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The list index is the section number that selectTab stores, so the order here
                // must match the section checks below: 0 to 2 are the view model's lists and 3 is
                // purchases. The counts are read from the loaded view, so they show the sizes of
                // whatever lists the view currently holds.
                listOf(
                    "↩️ İadeler (" + state.value.view.refunds.size + ")",
                    "🎁 Geri alınanlar (" + state.value.view.clawbacks.size + ")",
                    "🚩 Şüpheli (" + state.value.view.risks.size + ")",
                    "🧾 Satın almalar",
                ).forEachIndexed { index, label ->
                    val selected = index == state.value.section
                    // Clip comes before background and clickable so the fill and the ripple follow
                    // the rounded shape; padding comes last so the touch area includes it.
                    Text(
                        text = label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .then(
                                if (selected) Modifier.background(accentBrush())
                                else Modifier.background(appColors().cardBackground)
                            )
                            .clickable { viewModel.selectTab(index) }
                            .padding(horizontal = 10.dp, vertical = 7.dp),
                        color = if (selected) Color.White else appColors().textPrimary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Satın almalar sekmesi kendi listesini yükler
            if (state.value.section == 3) {
                // The purchases tab is checked before loading, so it shows even while the view
                // model is loading; it fetches through its own state and ignores the view model's
                // lists.
                PurchaseFilterSection(container, onOpenUser)
            } else if (state.value.loading) {
                // Takes the whole remaining area while the refunds, claw-backs and risks load.
                LoadingBox(Modifier.fillMaxSize())
            } else {
                // The tab's rows are the first commit's LambdaDispatcher kind 13: the refunds' and claw-backs' cards
                // (AdminListItemContent kinds 2 and 3), the risks' (RowContentLambda kind 4), each tab's empty text.
                val current = remember(state.value) { mutableStateOf(state.value) }
                @Suppress("UNCHECKED_CAST")
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = LambdaDispatcher(current, onOpenUser, viewModel, 13) as LazyListScope.() -> Unit,
                )
            }
        }
        // Placed after the Column inside the Box, so it draws above the list, anchored to the
        // bottom and lifted clear of the navigation bar.
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
        )
    }
}

// ── Satın almalar alt sekmesi: iade edilenleri gör ─

@Composable
fun PurchaseFilterSection(container: AppState, onOpenUser: (Long) -> Unit) {
    // These values use remember, not rememberSaveable, so the query, filter and loaded data are
    // lost when the section leaves composition or the activity is recreated.
    val query = remember { mutableStateOf("") }
    val filter = remember { mutableStateOf("all") }
    val reload = remember { mutableIntStateOf(0) }
    val purchases = remember { mutableStateOf<AdminPurchasesView?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on filter and reload but not query, so typing alone never fetches. The search icon
    // bumps reload, and changing the filter refetches with whatever query is typed; a key change
    // cancels the running fetch first.
    LaunchedEffect(filter.value, reload.intValue) {
        // Leading and trailing spaces are removed before sending, so "  ab " searches as "ab".
        container.adminApi.purchases(query.value.trim(), filter.value)
            .onSuccess {
                // A success replaces the whole view and clears any earlier error; a failure sets
                // only the error and keeps the last loaded list and totals on screen.
                purchases.value = it
                error.value = null
            }
            .onFailure { error.value = it.message }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Editing only updates query; the fetch waits until the search icon or a filter chip is
        // pressed.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Ara") },
            trailingIcon = {
                IconButton(onClick = { reload.intValue++ }) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
            },
            singleLine = true,
        )
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The first value of each pair is sent to purchases as the filter; the second is only
            // the chip label.
            listOf("all" to "Tümü", "paid" to "Geçerli", "refunded" to "İade edilen").forEach { (key, label) ->
                val selected = filter.value == key
                Text(
                    text = label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) accentColor() else appColors().cardBackground)
                        .clickable { filter.value = key }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = if (selected) Color.White else appColors().textPrimary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // Totals appear only after at least one successful fetch, because purchases stays null
        // until then.
        val totals: AdminPurchasesTotals? = purchases.value?.totals
        if (totals != null) {
            Text(
                text = "${totals.orders} sipariş · ${totals.refunded} iade · geçerli toplam ${totals.amountTry} TL",
                modifier = Modifier.padding(vertical = 6.dp),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // The error line stays until a later fetch succeeds and sets it back to null.
        error.value?.let {
            Text(text = it, color = DangerColor)
        }
        LazyColumn(
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Before the first success, or after a failure with no earlier data, the list is empty
            // rather than null. The rows are the first commit's LazyListBuilder kind 2: an empty
            // placeholder once loaded, each order's card opening its user.
            @Suppress("UNCHECKED_CAST")
            LazyListBuilder(purchases as MutableState<Any?>, onOpenUser as (Any?) -> Unit, 2)(this)
        }
    }
}

/**
 * Shows a risk flag's label with buttons to open its user and to close the flag. Only the close
 * button depends on busy; opening the user stays possible while a close is running.
 */
@Composable
fun RiskItemCard(
    item: AdminRiskItem,
    busy: Boolean,
    onClear: () -> Unit,
    onOpenUser: () -> Unit,
) {
    AdminCard {
        Text(
            text = refundReasons[item.ruleCode] ?: item.ruleCode,
            color = DangerColor,
            fontWeight = FontWeight.Bold,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            OutlinedButton(onClick = onOpenUser) { Text("Kullanıcı") }
            Button(onClick = onClear, enabled = !busy) { Text("Kapat") }
        }
    }
}

/**
 * Shows a claw-back's order id. Its button opens the item's receiverId, not a sender.
 */
@Composable
fun ClawbackItemCard(
    item: AdminClawbackItem,
    onOpenUser: (Long) -> Unit,
) {
    AdminCard {
        Text(text = "#${item.orderId}", color = appColors().textPrimary)
        TextButton(onClick = { onOpenUser(item.receiverId) }) { Text("Kullanıcı") }
    }
}

/**
 * Shows a refund's order id and user id; the whole card is the tap target, through AdminCard's
 * onClick.
 */
@Composable
fun RefundItemCard(
    item: AdminRefundItem,
    onClick: () -> Unit,
) {
    AdminCard(onClick = onClick) {
        Text(
            text = "${item.orderId} · ${item.userId}",
            color = appColors().textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * The shared rounded card for rows. clickable is added only when onClick is non-null, so cards
 * without it get no ripple and no tap handling. Padding comes after clickable, so the padded area
 * is tappable too.
 */
@Composable
fun AdminCard(
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(appColors().cardBackground)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
        content = content,
    )
}

/** Canlı oda sıralaması: elle sabitlenen ilk 3 oda. */
@Composable
fun LiveRoomOrderSection(container: AppState) {
    // Always three slots, one per rank, starting blank. The slot index is both the text field's
    // position and the rank it stands for.
    val ids = remember { mutableStateListOf("", "", "") }
    val msg = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // take(3) keeps the loaded pins within the three slots. For example, pins [5] fill slot 0 with
    // "5" and leave the other two blank. If the request fails, the fields stay blank. A late
    // result overwrites anything typed before it arrives.
    LaunchedEffect(Unit) {
        com.pelvalin.app.data.net.ApiErrors.executeRequest { RoomPinsLoader(container)() }.onSuccess { pinned ->
            pinned.roomIds.take(3).forEachIndexed { index, id -> ids[index] = id.toString() }
        }
    }
    // imePadding together with verticalScroll lets the lower fields and buttons scroll above the
    // on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = "Canlı oda listesinde en üstte duracak odaların ID'sini yaz (odada görünen ID). Boş bırakılan sıra kullanılmaz. Oda canlı değilse listede görünmez; canlıya geçince yerine oturur.",
            color = appColors().textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
        // The label index writes into ids, so this list needs exactly as many entries as ids has
        // slots.
        listOf("🥇 1. sıra", "🥈 2. sıra", "🥉 3. sıra").forEachIndexed { index, label ->
            OutlinedTextField(
                value = ids[index],
                onValueChange = { ids[index] = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Button(
                // busy disables both Save and Clear until the call returns, so two writes cannot
                // overlap from this screen. Blank or non-numeric slots are dropped, the order kept:
                // ["12", " ", "7"] is sent as [12, 7] (LoadDataAction kind 0, SaveLinesCoroutine).
                onClick = { LoadDataAction(scope, busy, ids, container, msg).invoke() },
                enabled = !busy.value,
            ) { Text("Kaydet") }
            OutlinedButton(
                // LoadDataAction kind 1: the fields are emptied at once, then the pins are removed.
                onClick = { LoadDataAction(ids, scope, busy, container, msg).invoke() },
                enabled = !busy.value,
            ) { Text("Temizle") }
        }
        // Shows the last save or clear result until another action replaces it.
        msg.value?.let {
            Text(
                text = it,
                color = appColors().textPrimary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Every piece of state is keyed on userId, so opening another user resets the risk figures,
 * message, dialog and disabled button instead of carrying them over.
 */
@Composable
fun RefundRiskPanel(container: AppState, userId: Long) {
    val scope = rememberCoroutineScope()
    val risk = remember(userId) { mutableStateOf<RefundRiskDto?>(null) }
    val msg = remember(userId) { mutableStateOf<String?>(null) }
    val confirm = remember(userId) { mutableStateOf(false) }
    val gone = remember(userId) { mutableStateOf(false) }
    // Only a success is stored; on failure risk stays null and the figures line is simply not
    // drawn.
    LaunchedEffect(userId) { container.adminApi.refundRisk(userId).onSuccess { risk.value = it } }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(DangerColor.copy(alpha = 0.08f))
            .padding(12.dp),
    ) {
        Text(
            text = "↩️ İade / hediye geri alma",
            color = appColors().textPrimary,
            fontWeight = FontWeight.Bold,
        )
        risk.value?.let { r ->
            val debt = r.goldDebt.let { if (it > 0) " · iade borcu ${formatCompactCount(it)}" else "" }
            val clawed = r.clawedBack30d.let { if (it > 0) " · 30 günde geri alınan ${formatCompactCount(it)}" else "" }
            val risky = r.riskyGold30d.let { if (it > 0) " · riskli kaynaktan ${formatCompactCount(it)}" else "" }
            val flags = if (r.openFlags > 0) " · ${r.openFlags} açık uyarı" else ""
            // The line turns the danger colour when there is debt, risky gold or open flags;
            // claw-backs alone keep the secondary colour.
            Text(
                text = "Bekleyen ${formatCompactCount(r.goldPending)} gold · çekilebilir " +
                        "${formatCompactCount(r.goldAvailable)}$debt$clawed$risky$flags",
                color = if (r.goldDebt > 0 || r.riskyGold30d > 0 || r.openFlags > 0)
                    DangerColor else appColors().textSecondary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        msg.value?.let {
            Text(text = it, color = SuccessColor, style = MaterialTheme.typography.labelMedium)
        }
        Spacer(Modifier.height(6.dp))
        // Pressing it only opens the confirmation dialog. The request starts from the dialog's
        // confirm button.
        AdminButton(
            text = "Gönderdiği hediyeleri geri al (son 14 gün)",
            onClick = { confirm.value = true },
            modifier = Modifier.fillMaxWidth(),
            enabled = !gone.value,
        )
    }
    // Rendered outside the Column, so the dialog is driven only by confirm and not by the panel's
    // layout.
    if (confirm.value) {
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirm.value = false
                        gone.value = true
                        scope.launch {
                            // gone is set before this call, so the button stays disabled while it
                            // runs. After a success it stays disabled for this user; only a
                            // failure enables it again. The coroutine belongs to
                            // rememberCoroutineScope, so it is cancelled if the panel leaves
                            // composition.
                            container.adminApi.refundSuspiciousGifts(userId, days = 14)
                                .onSuccess {
                                    msg.value =
                                        "✅ ${it.txs} hediye geri alındı, ${it.receivers} alıcı borca yazıldı, ${formatCompactCount(it.goldTaken)} gold iade edildi"
                                    // Risk is fetched again after the claw-back so the figures
                                    // above reflect the new debt and claw-back totals; if that
                                    // fetch fails, the old figures remain.
                                    container.adminApi.refundRisk(userId).onSuccess { r -> risk.value = r }
                                }
                                .onFailure {
                                    // Enables the button again so the admin can retry, and shows
                                    // the failure text in the message line, which is always drawn
                                    // in the success colour.
                                    gone.value = false
                                    msg.value = it.message
                                }
                        }
                    },
                ) { Text("Geri al") }
            },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { Text("Vazgeç") } },
            title = { Text("Hediyeler geri alınsın mı?") },
            text = {
                Text("Alıcıların hâlâ tutan hediyeleri goldu eksilir. Alıcılarda " +
                        "yeterli gold yoksa kadarı borca yazılır ama iade mutlaka geçer.")
            },
        )
    }
}

/** Kullanıcının iade riski özeti; risk yoksa hiçbir şey göstermez. */
@Composable
fun RefundRiskSummary(container: AppState, userId: Long) {
    // Shows nothing while loading, after a failed fetch, or when debt, risky gold, claw-backs and
    // open flags are all zero or less. Otherwise it lists only the figures that are above zero.
    val risk = remember(userId) { mutableStateOf<RefundRiskDto?>(null) }
    LaunchedEffect(userId) { container.adminApi.refundRisk(userId).onSuccess { risk.value = it } }
    val r = risk.value ?: return
    if (r.goldDebt <= 0 && r.riskyGold30d <= 0 && r.clawedBack30d <= 0 && r.openFlags <= 0) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(DangerColor.copy(alpha = 0.12f))
            .padding(10.dp),
    ) {
        Text(text = "⚠️ İade riski", color = DangerColor, fontWeight = FontWeight.Bold)
        if (r.riskyGold30d > 0) Text(
            text = "Son 30 günde iade / şüpheli hesaplardan ${formatCompactCount(r.riskyGold30d)} gold kazanç",
            color = appColors().textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
        if (r.clawedBack30d > 0) Text(
            text = "Son 30 günde ${formatCompactCount(r.clawedBack30d)} gold geri alındı",
            color = appColors().textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
        if (r.goldDebt > 0) Text(
            text = "Açık iade borcu: ${formatCompactCount(r.goldDebt)} gold",
            color = appColors().textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
        if (r.openFlags > 0) Text(
            text = "${r.openFlags} açık şüpheli kayıt",
            color = appColors().textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

// The refunds panel's actions on its view model, as AdminRefundPanel calls them.

/** Loads the refunds, clawbacks and risk flags (StartLoadSuspendLambda launches the fetch). */
fun AdminRefundsViewModel.load() {
    // loading is set before the launch, so the panel swaps its list for the loader on every tab
    // except purchases as soon as load is called.
    state.update { it.copy(loading = true) }
    @Suppress("UNCHECKED_CAST")
    viewModelScope.launch(block = StartLoadSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
}

/** Shows the sub-tab [index], through the first commit's SwitchStateUpdate (its kind 1). */
fun AdminRefundsViewModel.selectTab(index: Int) { SwitchStateUpdate(this, index, 1).invoke() }

/** Closes the risk flag [id] (RegistrationCloser reloads the list after it). */
fun AdminRefundsViewModel.clearRisk(id: Long) {
    // Like load, this marks the state loading before launching, so the risk list is replaced by
    // the loader while the close is in progress.
    state.update { it.copy(loading = true) }
    viewModelScope.launch { RegistrationCloser(this@clearRisk, id)() }
}

/**
 * Sets message back to null; AdminRefundPanel passes this as MessageSnackbar's callback together
 * with the current message.
 */
fun AdminRefundsViewModel.consumeMessage() = state.update { it.copy(message = null) }
