/*
 * Draws the admin panel's agency and family lists in Compose, with their cards, a family chat
 * message card, the create-agency dialog, the reason and confirm dialogs, and Turkish texts for
 * API errors. Each of the two screens gets its view model through viewModel with a fixed key,
 * calls load once on entering composition, collects the state flow, and shows a spinner, an empty
 * state or a lazy list. A card tap only stores that row in a remembered nullable target; a
 * non-null target makes the matching dialog appear after the main Box, and clearing it closes the
 * dialog. While state.busyId is set, the close, reopen and approve buttons on every card are
 * disabled. adminErrorMessage turns ApiException codes into messages and falls back to userMessage
 * for anything else.
 */
@file:JvmName("AdminScreens")

package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.screen.RoomPkEndedWrapper
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.notifications.AppUiComponents.ConfirmDialog
import app.components.FilterTabs
import app.components.MessageSnackbar
import app.components.OutlineButton
import app.social2.ApiException
import app.theme.AccentGradient
import app.theme.AppPalette
import app.theme.CardGradient
import app.palette.DangerRed
import app.theme.LinkColor
import app.theme.SuccessGreen
import app.feature.ComposeWidgets.avatar as Avatar
import app.feature.EmptyState
import app.feature.LoadingView as LoadingBox
import app.feature.PrimaryButton
import app.feature.appTextFieldColors
import app.feature.formatCompactCount as formatActivity
import app.admin.DateFormatter.formatDate
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminFamilyChatDto
import com.pelvalin.app.data.net.AdminFamilyDto
import app.social.RoomLambda
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.ApiErrors.userMessage
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.image.painter.LambdaDispatcher

/**
 * A JsonObject with no keys, built once when this file's class is initialised.
 */
val EmptyJsonObject = JsonObject(emptyMap())

/** The panel's JSON settings; the row actions read it so that this file's class is initialised first. */
@JvmField
val json = Json { ignoreUnknownKeys = true }

/** A busy flag's value as the admin buttons read it (`ComposableSectionLambda`: a button is off while it is set). */
fun getFlag(state: MutableState<*>): Boolean = state.value as Boolean

@Composable
@Suppress("UNCHECKED_CAST")
@JvmName("AgenciesScreen") // the name its restart lambda (ScreenContent kind 4) calls
fun AdminAgenciesScreen(app: AppState, onOpenUser: (Long) -> Unit) {
    // The key ties the AdminRepository to this screen inside the current ViewModelStoreOwner, so
    // recompositions get the same instance back; the factory lambda runs only when no view model
    // exists yet under that key.
    val vm: AdminRepository = viewModel(key = "admin-agencies-086") { AdminRepository(app) }
    val state by vm.state.collectAsState()
    val ownerSearch by vm.searchState.collectAsState()
    val me by app.me.collectAsState()
    // Unit as the key means load runs once each time the screen enters composition, not on every
    // recomposition; leaving the screen and coming back runs it again.
    LaunchedEffect(Unit) { vm.load() }
    val snackbar = remember { SnackbarHostState() }
    MessageSnackbar(state.message, snackbar, vm::consumeMessage)
    // closeState is kept as a State object, not only as the delegated closeTarget, because the
    // close dispatcher below receives the state itself.
    val closeState = remember { mutableStateOf<AdminAgencyDto?>(null) }
    var closeTarget by closeState
    // A non-null value shows the members dialog for that agency; the dialog's dismiss callback
    // sets it back to null.
    var membersTarget by remember { mutableStateOf<AdminAgencyDto?>(null) }
    // The reopen and approve dialogs' states are handed to their confirmation (OdaLevelRequest), which closes them.
    val reopenState = remember { mutableStateOf<AdminAgencyDto?>(null) }
    // Delegated view of reopenState; a card's reopen tap writes the agency here, which shows the
    // reopen confirmation.
    var reopenTarget by reopenState
    val approveState = remember { mutableStateOf<AdminAgencyDto?>(null) }
    // Delegated view of approveState; it is set only from the approve button, which pending cards
    // alone show.
    var approveTarget by approveState
    // True shows CreateAgencyDialog. It goes back to false through the dialog's dismiss callback
    // or through the callback handed to vm.create.
    var creating by remember { mutableStateOf(false) }
    // Each pair is a server status key and its tab label. Tab positions map back to keys by index,
    // so the order of this list is the order of the tabs.
    val filters = listOf("active" to "Açık", "closed" to "Kapalı", "pending" to "Bekleyen")
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // indexOfFirst returns -1 when state.status matches no filter, and coerceAtLeast(0)
            // then highlights the first tab. For example, a status of "frozen" leaves the "Açık"
            // tab selected.
            FilterTabs(
                filters.map { it.second },
                filters.indexOfFirst { it.first == state.status }.coerceAtLeast(0),
                { vm.setStatus(filters[it].first) },
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                equalWidth = true
            )
            // Each keystroke goes to a fresh ActionReference(5, vm). A keyboard search or a tap on
            // the icon calls vm.load.
            AdminSearchBar(state.query, { ActionReference(5, vm)(it) }, "Ajans adı, ID ya da sahip", vm::load)
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Yeni ajanslara ID sırayla verilir (1250'den başlar).",
                    Modifier.weight(1f),
                    color = AppPalette.textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
                // An owner search with an empty query is started before the dialog is shown, so
                // the dialog opens on that search's results.
                TextButton(onClick = {
                    vm.searchOwners("")
                    creating = true
                }) {
                    Text("+ Yeni ajans")
                }
            }
            when {
                // The full-screen spinner appears only while loading with no rows yet; a refresh
                // over an existing list keeps the rows on screen.
                state.loading && state.items.isEmpty() -> LoadingBox(Modifier.fillMaxSize())
                // The empty message depends on the status: closed and pending have their own text,
                // and every other status gets the active text.
                state.items.isEmpty() -> EmptyState(
                    Icons.Outlined.Info,
                    when (state.status) {
                        "closed" -> "Kapalı ajans yok"
                        "pending" -> "Onay bekleyen ajans yok"
                        else -> "Açık ajans yok"
                    },
                    "Arama ajans adı, ajans ID'si ve sahibin adı / ID'si üzerinde yapılır",
                    actionLabel = "Yenile",
                    onAction = vm::load
                )
                else -> LazyColumn(
                    Modifier.fillMaxSize().navigationBarsPadding(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Keying rows by agency id keeps each row's composition state attached to its
                    // agency across reloads and reorders. LazyColumn throws if two items share an
                    // id, so state.items must hold unique ids.
                    items(state.items, key = { it.id }) { agency ->
                        AdminAgencyCard(
                            agency,
                            state.busyId != null,
                            onOpenUser,
                            { closeTarget = agency },
                            { reopenTarget = agency },
                            { approveTarget = agency },
                            { membersTarget = agency }
                        )
                    }
                    // The next page, while the last one came full.
                    if (state.nextBeforeId != null) {
                        // The button is disabled while loadingMore is true, so only one tap
                        // registers until that flag clears.
                        item { TextButton(onClick = vm::loadMore, enabled = !state.loadingMore) { Text("Daha fazla") } }
                    }
                }
            }
        }
        // Declared after the Column inside the Box, so snackbars draw over the list at the bottom
        // edge.
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
    }
    // The agency members dialog is opened with the "agency" kind; a blank name falls back to
    // "Ajans" as the title.
    membersTarget?.let { agency ->
        AdminComposables.showAdminDialog(
            app,
            "agency",
            agency.id,
            agency.name.ifBlank { "Ajans" },
            true,
            onOpenUser,
            { membersTarget = null }
        )
    }
    // One dialog serves both rejecting and closing. isPending picks the title, the body and the
    // button label. A pending agency gets the reject wording and "Reddet"; any other agency gets
    // the close wording, which includes its code and member count.
    closeTarget?.let { agency ->
        ReasonDialog(
            if (agency.isPending) "Ajans başvurusu reddedilsin mi?" else "Ajans kapatılsın mı?",
            if (agency.isPending) {
                agency.name + " onaylanmadan kapatılır ve daha sonra yeniden açılamaz. Sebep yalnız başvurana iletilir."
            } else {
                agency.name + " (ID " + agency.code + ") kapatılır: " + agency.memberCount +
                    " yayıncı ajanstan çıkar, bekleyen davet ve başvurular iptal olur, ajans yetkileri kaldırılır. Kazanılmış komisyonlar ödenir. Sebep yalnız ajans sahibine iletilir; yayıncılara \"Ajansın kapatıldı\" bildirimi gider. Yeniden açarsan bu arada başka ajansa geçmemiş yayıncılar geri döner."
            },
            if (agency.isPending) "Reddet" else "Kapat",
            state.busyId != null,
            state.dialogNote,
            { closeTarget = null },
            // The first commit's LambdaDispatcher kind 11: the agency closes (a pending one is rejected) with the reason,
            // and the dialog's state is cleared once done (StateAction 29).
            @Suppress("UNCHECKED_CAST")
            (remember(agency) { LambdaDispatcher(vm, agency, closeState, 11) } as (String) -> Unit)
        )
    }
    // remember(vm, agency) keeps one confirm action per agency. Reopen and approve use the same
    // class with kinds 0 and 1, and the cast to () -> Unit fails at runtime unless that class
    // implements the function type.
    reopenTarget?.let { agency ->
        ConfirmDialog(
            "Ajans yeniden açılsın mı?",
            agency.name + " (ID " + agency.code +
                ") yeniden açılır; sahibin ve asistanların yetkileri geri gelir. Kapatıldıktan sonra başka ajansa geçmemiş yayıncılar otomatik geri döner.",
            "Yeniden aç",
            remember(vm, agency) { OdaLevelRequest(vm, agency, reopenState, 0) } as () -> Unit,
            { reopenTarget = null }
        )
    }
    approveTarget?.let { agency ->
        val ownerName = agency.ownerName?.takeIf { it.isNotBlank() } ?: "sahibi"
        // The confirm action is remembered per view model and agency. Dismissing only clears
        // approveTarget and starts no request.
        ConfirmDialog(
            "Ajans onaylansın mı?",
            agency.name + " açılır ve " + ownerName + " ajans sahibi olur.",
            "Onayla",
            remember(vm, agency) { OdaLevelRequest(vm, agency, approveState, 1) } as () -> Unit,
            { approveTarget = null }
        )
    }
    // creating is set only by the "+ Yeni ajans" button and cleared by dismiss or by the create
    // callback.
    if (creating) {
        // vm.create gets the owner id, name and code in that order. Its trailing lambda closes the
        // dialog by resetting creating.
        CreateAgencyDialog(
            ownerSearch,
            me,
            vm::searchOwners,
            { creating = false },
            { ownerId, name, code -> vm.create(ownerId, name, code) { creating = false } }
        )
    }
}

/** A label and its text on one line (MultiStringActionLambda kind 0). */
@Composable
fun TextLine(label: String, value: String) {
    // weight(1f) lets the muted label take the free width, which pushes the value to the row's
    // end.
    Row(Modifier.fillMaxWidth()) { Text(label, Modifier.weight(1f), color = AppPalette.textMuted); Text(value, color = AppPalette.textPrimary) }
}

/** A label and its number on one line (MultiActionLambda kind 0). */
@Composable
fun ValueLine(label: String, value: Long) {
    // The number is turned into a string and laid out like TextLine, with the value at the end of
    // the row.
    Row(Modifier.fillMaxWidth()) { Text(label, Modifier.weight(1f), color = AppPalette.textMuted); Text("$value", color = AppPalette.textPrimary) }
}

/**
 * Draws one family row: a tag chip and the name with a status chip, a clickable owner line with an
 * avatar, a counts line, closing details when closed, a members button, and one status-dependent
 * action. Every callback is supplied by the caller; the card only passes busy on to the action
 * buttons' enabled state.
 */
@Composable
fun AdminFamilyCard(
    family: AdminFamilyDto,
    busy: Boolean,
    onOpenUser: (Long) -> Unit,
    onClose: () -> Unit,
    onReopen: () -> Unit,
    onOpenMembers: () -> Unit
) {
    // Known statuses get a label and a colour. Any other status shows its raw string in muted
    // colour.
    val (statusLabel, statusColor) = when (family.status) {
        "disbanded" -> "Dağıldı" to AppPalette.textMuted
        "closed" -> "Kapalı" to DangerRed
        "active" -> "Açık" to SuccessGreen
        else -> family.status to AppPalette.textMuted
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppPalette.surface).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tag chip and its spacer appear only for a non-blank tag, so a family without a
            // tag starts directly with its name.
            if (family.tag.isNotBlank()) {
                Text(
                    family.tag,
                    Modifier.clip(RoundedCornerShape(8.dp)).background(AccentGradient)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.width(8.dp))
            }
            // weight(1f) with one line and an ellipsis keeps the status chip visible even when the
            // name is long.
            Text(
                family.name.ifBlank { "Aile" },
                Modifier.weight(1f),
                color = AppPalette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            StatusChip(statusLabel, statusColor)
        }
        val owner = family.owner
        // The explicit owner name wins; otherwise the nested owner's name, then the user id.
        val ownerName = (family.ownerName?.takeIf { it.isNotBlank() } ?: owner?.displayName.orEmpty())
            .ifBlank { if (family.ownerId > 0L) "#" + family.ownerId else "—" }
        // The row is clickable only when ownerId is positive, the same case in which the text gets
        // the link colour, so a row that cannot be opened never looks like a link.
        Row(
            Modifier.clip(RoundedCornerShape(8.dp))
                .clickable(enabled = family.ownerId > 0L) { onOpenUser(family.ownerId) }
                .padding(vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Avatar(owner?.avatarUrl, ownerName, 26.dp)
            Spacer(Modifier.width(8.dp))
            Text(
                "\uD83D\uDC51 Reis: " + ownerName + (if (family.ownerPublicUid > 0L) " · ID " + family.ownerPublicUid else ""),
                color = if (family.ownerId > 0L) LinkColor else AppPalette.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // Example: memberCount 12 and maxMembers 50 give "12/50 üye · haftalık aktiflik …". With
        // maxMembers 0 the cap is left out ("12 üye …"), and the founding date is added only when
        // createdAt is not blank.
        Text(
            buildString {
                append(family.memberCount)
                if (family.maxMembers > 0) {
                    append("/")
                    append(family.maxMembers)
                }
                append(" üye · haftalık aktiflik ")
                append(formatActivity(family.weeklyActivity))
                if (family.createdAt.isNotBlank()) {
                    append(" · kuruluş ")
                    append(formatDate(family.createdAt))
                }
            },
            color = AppPalette.textMuted,
            style = MaterialTheme.typography.labelSmall
        )
        // Closing details are shown only for the "closed" status; ClosedInfo itself skips a blank
        // date or reason.
        if (family.status == "closed") ClosedInfo(family.closedAt, family.closeReason)
        // The members button appears for every status, and busy does not disable it.
        OutlineButton("\uD83D\uDC65 Üyeler · analiz · sohbet · işlemler", onOpenMembers, Modifier.fillMaxWidth())
        // Only "active" gets the close button and only "closed" gets reopen; "disbanded" and
        // unknown statuses get no action.
        when (family.status) {
            "active" -> OutlineButton("Kapat", onClose, Modifier.fillMaxWidth(), enabled = !busy, danger = true)
            "closed" -> PrimaryButton("Yeniden aç", onReopen, Modifier.fillMaxWidth(), enabled = !busy, loading = busy)
        }
    }
}

/**
 * Fetches one family chat message by id and shows its family, sender, text and hidden or removed
 * notes, with a remove action behind a confirmation. All of its local state is keyed on messageId,
 * so a new id clears the loaded message, the error and the dialog flags. The caller's busy flag
 * only disables the remove button.
 */
@Composable
fun AdminFamilyChatMessageCard(app: AppState, messageId: Long, busy: Boolean, onOpenUser: (Long) -> Unit) {
    var chat by remember(messageId) { mutableStateOf<AdminFamilyChatDto?>(null) }
    var error by remember(messageId) { mutableStateOf<String?>(null) }
    var deleting by remember(messageId) { mutableStateOf(false) }
    var confirmDelete by remember(messageId) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The effect is keyed on messageId, so a new id cancels the running fetch and starts another.
    // A failure leaves chat null and stores a message from adminErrorMessage.
    LaunchedEffect(messageId) {
        try {
            chat = app.api.adminFamilyChatMessage(messageId)
        } catch (e: Exception) {
            error = adminErrorMessage(e)
        }
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(CardGradient).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Copied to a local val so the delegated state can be smart-cast to non-null inside the
        // else branch.
        val current = chat
        // Until a message arrives, the card shows either the error in red or the loading text.
        if (current == null) {
            Text(
                error ?: "Mesaj yükleniyor…",
                color = if (error != null) DangerRed else AppPalette.textMuted,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            val family = current.family
            // A blank family name falls back to the id; for example, id 7 gives "Aile #7".
            val familyName = family.name.ifBlank { "Aile #" + family.id }
            // The bracketed tag is added only when it is not blank, and the closed marker only for
            // the "closed" status.
            val tag = if (family.tag.isNotBlank()) " [" + family.tag + "]" else ""
            val closed = if (family.status == "closed") " · kapalı" else ""
            Text(
                "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67 " + familyName + tag + closed,
                color = AppPalette.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
            val message = current.message
            val sender = message.sender
            // As with the owner rows, the sender row is clickable only for a positive userId.
            Row(
                Modifier.clip(RoundedCornerShape(8.dp))
                    .clickable(enabled = sender.userId > 0L) { onOpenUser(sender.userId) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Avatar(sender.avatarUrl, sender.displayName, 26.dp)
                Spacer(Modifier.width(8.dp))
                // A blank display name falls back to "#" plus userId, and the date is added only
                // when createdAt is not blank.
                Text(
                    sender.displayName.ifBlank { "#" + sender.userId } +
                        (if (message.createdAt.isNotBlank()) " · " + formatDate(message.createdAt) else ""),
                    color = LinkColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Text(message.text, color = AppPalette.textPrimary, style = MaterialTheme.typography.bodyMedium)
            // Shown when the server marks the message as hidden.
            if (message.hidden) {
                Text(
                    "Gizli yasaklı gönderen: mesajı yalnız kendisi görüyor.",
                    color = AppPalette.textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Also shown after the message has loaded, so a failed removal appears under the text
            // while the last loaded message stays on screen.
            error?.let { Text(it, color = DangerRed, style = MaterialTheme.typography.bodySmall) }
            // The remove button is replaced by a note once deletedAt is set. After a successful
            // remove, chat holds the server's response, so what appears next depends on that
            // response.
            if (message.deletedAt != null) {
                Text("Mesaj kaldırıldı", color = AppPalette.textMuted, style = MaterialTheme.typography.labelSmall)
            } else {
                OutlineButton(
                    "Mesajı kaldır",
                    { confirmDelete = true },
                    Modifier.fillMaxWidth(),
                    enabled = !busy && !deleting,
                    danger = true
                )
            }
        }
    }
    // The confirmation exists only while confirmDelete is true; both the button and the finally
    // block below reset it.
    if (confirmDelete) {
        // Outside taps are ignored while deleting, so the dialog stays open until the request
        // finishes.
        AlertDialog(
            onDismissRequest = { if (!deleting) confirmDelete = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        deleting = true
                        scope.launch {
                            try {
                                // The server's response replaces the shown message, so deletedAt
                                // and the other fields come from the server rather than from a
                                // local change.
                                chat = app.api.removeAdminFamilyChatMessage(messageId)
                            } catch (e: Exception) {
                                error = adminErrorMessage(e)
                            } finally {
                                // Runs whether the request succeeds or fails, so the buttons come
                                // back on and the dialog closes in both cases; on failure the
                                // error text shows in the card.
                                deleting = false
                                confirmDelete = false
                            }
                        }
                    },
                    enabled = !deleting
                ) {
                    Text("Kaldır", color = DangerRed)
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }, enabled = !deleting) { Text("Vazgeç") }
            },
            title = { Text("Mesaj kaldırılsın mı?") },
            text = { Text("Mesaj aile sohbetinden kaldırılır.") },
            containerColor = AppPalette.surface
        )
    }
}

/**
 * Draws one agency row: logo, name and code with a status chip, a clickable owner line, a host
 * count line, closing details, a members button, and actions chosen by status. Close and reject
 * both call onClose; the caller's reason dialog tells them apart through isPending.
 */
@Composable
fun AdminAgencyCard(
    agency: AdminAgencyDto,
    busy: Boolean,
    onOpenUser: (Long) -> Unit,
    onClose: () -> Unit,
    onReopen: () -> Unit,
    onApprove: () -> Unit,
    onOpenMembers: () -> Unit
) {
    // Pending agencies are shown in the warning colour, and unknown statuses show their raw string
    // in muted colour.
    val (statusLabel, statusColor) = when (agency.status) {
        "active" -> "Açık" to SuccessGreen
        "closed" -> "Kapalı" to DangerRed
        "frozen" -> "Dondurulmuş" to AppPalette.textMuted
        "pending" -> "Bekliyor" to AppPalette.warning
        else -> agency.status to AppPalette.textMuted
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppPalette.surface).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The same blank-name fallback feeds both the avatar's name and the title.
            Avatar(agency.logoUrl, agency.name.ifBlank { "Ajans" }, 46.dp)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    agency.name.ifBlank { "Ajans" },
                    color = AppPalette.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    "ID " + agency.code,
                    color = AppPalette.textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            StatusChip(statusLabel, statusColor)
        }
        // Example: a blank ownerName with ownerId 42 gives "#42"; with no owner id the result is
        // "—".
        val ownerName = agency.ownerName?.takeIf { it.isNotBlank() }
            ?: if (agency.ownerId > 0L) "#" + agency.ownerId else "—"
        Text(
            "\uD83D\uDC51 Sahip: " + ownerName + (if (agency.ownerPublicUid > 0L) " · ID " + agency.ownerPublicUid else ""),
            Modifier.clip(RoundedCornerShape(8.dp))
                .clickable(enabled = agency.ownerId > 0L) { onOpenUser(agency.ownerId) }
                .padding(vertical = 2.dp),
            color = if (agency.ownerId > 0L) LinkColor else AppPalette.textMuted,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
        // Example: memberCount 3 and maxHosts 0 give "3 yayıncı"; with maxHosts 20 the result is
        // "3/20 yayıncı".
        Text(
            buildString {
                append(agency.memberCount)
                if (agency.maxHosts > 0) {
                    append("/")
                    append(agency.maxHosts)
                }
                append(" yayıncı")
                if (agency.createdAt.isNotBlank()) {
                    append(" · kuruluş ")
                    append(formatDate(agency.createdAt))
                }
            },
            color = AppPalette.textMuted,
            style = MaterialTheme.typography.labelSmall
        )
        if (agency.status == "closed") ClosedInfo(agency.closedAt, agency.closeReason)
        // Pending agencies get no members button; every other status shows one.
        if (!agency.isPending) {
            OutlineButton("\uD83D\uDC65 Yayıncılar · analiz · işlemler", onOpenMembers, Modifier.fillMaxWidth())
        }
        when {
            // Branches are checked in order: active, then closed, then isPending. Any other
            // status, such as frozen, gets action buttons only when isPending is true.
            agency.status == "active" ->
                OutlineButton("Kapat", onClose, Modifier.fillMaxWidth(), enabled = !busy, danger = true)
            agency.status == "closed" ->
                PrimaryButton("Yeniden aç", onReopen, Modifier.fillMaxWidth(), enabled = !busy, loading = busy)
            // Approve and reject share busy, so both turn off together while an action runs; only
            // approve shows the loading state.
            agency.isPending -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PrimaryButton("Onayla", onApprove, Modifier.weight(1f), enabled = !busy, loading = busy)
                OutlineButton("Reddet", onClose, Modifier.weight(1f), enabled = !busy, danger = true)
            }
        }
    }
}

/** The user picked as a new agency's owner ([AdminUserStateAction] builds it from the search's row). */
data class SelectedOwner(@JvmField val userId: Long, val displayName: String, val publicUid: Long)

/**
 * Collects a name, an optional code and an owner for a new agency. The owner comes from the
 * "Kendimi sahip yap" button or from a tapped search result. The owner search itself is handed to
 * onSearch, and its results and creating flag come back in search.
 */
@Composable
fun CreateAgencyDialog(
    search: OwnerSearchState,
    me: MeDto?,
    onSearch: (String) -> Unit,
    onDismiss: () -> Unit,
    onCreate: (Long, String, String) -> Unit
) {
    /**
     * The name and code are kept as State objects because the confirm wrapper receives the states
     * themselves and reads their current text when it runs.
     */
    val nameState = remember { mutableStateOf("") }
    var name by nameState
    val codeState = remember { mutableStateOf("") }
    var code by codeState
    var query by remember { mutableStateOf("") }
    /**
     * Null until the user picks an owner. The self button and the result rows both write it.
     */
    val owner = remember { mutableStateOf<SelectedOwner?>(null) }
    val focusManager = LocalFocusManager.current
    /**
     * Clears focus first, which closes the keyboard, and then searches with the current query.
     */
    val runSearch = {
        focusManager.clearFocus()
        onSearch(query)
    }
    /**
     * Outside taps are ignored while search.creating is true. The confirm's create lambda reorders
     * its arguments to (id, name, code), trims name and code, and sends a null code as an empty
     * string.
     */
    AlertDialog(
        onDismissRequest = { if (!search.creating) onDismiss() },
        confirmButton = {
            // The first commit's confirm (RoomPkEndedWrapper kind 3 over CallbackInvokeAction kind 0): a chosen owner and a
            // name of two characters at least; a blank ID goes as null.
            val create = remember(onCreate) { { n: String, id: Long, c: String? -> onCreate(id, n.trim(), c.orEmpty().trim()) } }
            (remember(create, search.creating) { RoomPkEndedWrapper(create, AjansKurState(creating = search.creating), owner, nameState, codeState, 3) }
                as (Composer, Int) -> Unit)(currentComposer, 0)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !search.creating) { Text("Vazgeç") }
        },
        title = { Text("Yeni ajans") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Holds the new agency's name; the confirm wrapper reads it through nameState.
                OutlinedTextField(
                    name,
                    { name = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Ajans adı") },
                    singleLine = true,
                    colors = appTextFieldColors()
                )
                // The code is free text here; its trimmed value goes to onCreate, where an empty
                // string stands for no code.
                OutlinedTextField(
                    code,
                    { code = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Ajans ID (isteğe bağlı)") },
                    singleLine = true,
                    colors = appTextFieldColors()
                )
                // The search runs only from the keyboard's search action, not on each keystroke.
                OutlinedTextField(
                    query,
                    { query = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Sahip ara") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { runSearch() }),
                    singleLine = true,
                    colors = appTextFieldColors()
                )
                // The self-owner shortcut appears only when the current user's profile is loaded.
                if (me != null) {
                    TextButton(onClick = { owner.value = SelectedOwner(me.id, me.displayName, me.publicUid) }) { Text("Kendimi sahip yap") }
                }
                // Each result row builds its click action once per user with remember(user); the
                // action stores that user as the selected owner.
                search.results.forEach { user ->
                    Row(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .clickable(onClick = remember(user) { AdminUserStateAction(user, owner, 1) as () -> Unit })
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Avatar(user.avatarUrl, user.displayName, 26.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            user.displayName,
                            color = if (owner.value?.userId == user.id) LinkColor else AppPalette.textPrimary
                        )
                    }
                }
            }
        },
        containerColor = AppPalette.surface
    )
}

/**
 * Both the keyboard search action and the icon clear focus and then call onSearch. The query is
 * held by the caller, so this composable keeps no text state of its own.
 */
@Composable
@JvmName("SearchField") // the name its restart lambda (StringActionLambda variant 0) calls
fun AdminSearchBar(query: String, onQueryChange: (String) -> Unit, placeholder: String, onSearch: () -> Unit) {
    val focusManager = LocalFocusManager.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            query,
            onQueryChange,
            Modifier.weight(1f),
            label = { Text(placeholder) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                focusManager.clearFocus()
                onSearch()
            }),
            singleLine = true,
            colors = appTextFieldColors()
        )
        Spacer(Modifier.width(8.dp))
        IconButton(onClick = {
            focusManager.clearFocus()
            onSearch()
        }) {
            Icon(Icons.Filled.Search, contentDescription = null)
        }
    }
}

/**
 * The chip's background is its colour at 14% alpha, and the text uses the full colour, so one
 * colour argument styles both.
 */
@Composable
fun StatusChip(label: String, color: Color) {
    Text(
        label,
        Modifier.clip(RoundedCornerShape(10.dp)).background(color.copy(alpha = 0.14f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Same pattern as the agencies screen but with two tabs, and its rows are built by RoomLambda from
 * the list state and the close, reopen and members states. Closing goes through a reason dialog,
 * while reopening calls vm.reopen directly from the confirm button.
 */
@Composable
@JvmName("FamiliesScreen") // the name its restart lambda (ScreenContent kind 3) calls
fun AdminFamiliesScreen(app: AppState, onOpenUser: (Long) -> Unit) {
    // The view model is kept under its own key, apart from the agencies screen, so the two
    // screens' filters and lists don't mix.
    val vm: AdminFamilyPagingSource = viewModel(key = "admin-families-086") { AdminFamilyPagingSource(app) }
    val state by vm.state.collectAsState()
    LaunchedEffect(Unit) { vm.load() }
    val snackbar = remember { SnackbarHostState() }
    MessageSnackbar(state.message, snackbar, vm::consumeMessage)
    val closeState = remember { mutableStateOf<AdminFamilyDto?>(null) }
    val membersState = remember { mutableStateOf<AdminFamilyDto?>(null) }
    val reopenState = remember { mutableStateOf<AdminFamilyDto?>(null) }
    var closeTarget by closeState
    var membersTarget by membersState
    var reopenTarget by reopenState
    // The same flow collected again as a State object, so RoomLambda receives the State itself and
    // reads the current list from it.
    val listState = vm.state.collectAsState()
    // Families have only active and closed tabs; an unmatched status selects the first tab through
    // coerceAtLeast(0).
    val filters = listOf("active" to "Açık", "closed" to "Kapalı")
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            FilterTabs(
                filters.map { it.second },
                filters.indexOfFirst { it.first == state.status }.coerceAtLeast(0),
                { vm.setStatus(filters[it].first) },
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                equalWidth = true
            )
            // Typing goes through ActionReference(7, vm); the search action and the icon call
            // vm.load.
            AdminSearchBar(state.query, { ActionReference(7, vm)(it) }, "Aile adı, etiket ya da reis", vm::load)
            Text(
                "Kapatılan ailede üyeler kalır ama aile donar; isteyen ayrılabilir. Kurma ücreti iade edilmez.",
                Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                color = AppPalette.textMuted,
                style = MaterialTheme.typography.labelSmall
            )
            when {
                // The spinner appears only while loading with an empty list, the same rule the
                // agencies screen uses.
                state.loading && state.items.isEmpty() -> LoadingBox(Modifier.fillMaxSize())
                state.items.isEmpty() -> EmptyState(
                    Icons.Outlined.Info,
                    if (state.status == "closed") "Kapalı aile yok" else "Açık aile yok",
                    "Arama aile adı, etiketi ve reisin adı üzerinde yapılır",
                    actionLabel = "Yenile",
                    onAction = vm::load
                )
                else -> LazyColumn(
                    Modifier.fillMaxSize().navigationBarsPadding(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The first commit's rows (RoomLambda kind 1: FamilyListItem's cards, "Daha fazla" while the last page came full).
                    RoomLambda(listState as MutableState<*>, onOpenUser, vm, closeState, reopenState, membersState, 1).invoke(this)
                }
            }
        }
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
    }
    // The title always adds the bracketed tag, so a family with a blank tag shows empty brackets.
    membersTarget?.let { family ->
        AdminComposables.showAdminDialog(
            app,
            "family",
            family.id,
            family.name + " [" + family.tag + "]",
            true,
            onOpenUser,
            { membersTarget = null }
        )
    }
    // The body text includes the name, the tag and memberCount. busyId disables the dialog's
    // buttons, and dialogNote shows under the reason field.
    closeTarget?.let { family ->
        ReasonDialog(
            "Aile kapatılsın mı?",
            family.name + " [" + family.tag + "] kapatılır. " + family.memberCount +
                " üye ailede kalır ama aile donar: sohbet, duyuru, başvuru ve üye işlemleri kapanır; isteyen ayrılabilir. Kurma ücreti iade edilmez. Üyelere bildirim gider; yeniden açınca aile aynen geri gelir.",
            "Kapat",
            state.busyId != null,
            state.dialogNote,
            { closeTarget = null },
            // The first commit's LambdaDispatcher kind 12: the family closes with the reason, the dialog's state is
            // cleared once done (StateAction 28).
            @Suppress("UNCHECKED_CAST")
            (remember(family) { LambdaDispatcher(vm, family, closeState, 12) } as (String) -> Unit)
        )
    }
    // Confirming calls vm.reopen with a callback that clears reopenTarget; dismissing clears it
    // without any request.
    reopenTarget?.let { family ->
        ConfirmDialog(
            "Aile yeniden açılsın mı?",
            family.name + " [" + family.tag +
                "] aynen geri açılır; üyeler yeniden yazabilir, başvuru ve üye işlemleri açılır.",
            "Yeniden aç",
            { vm.reopen(family) { reopenTarget = null } },
            { reopenTarget = null }
        )
    }
}

/**
 * Example: closedAt blank and reason null show only "Kapatıldı". A non-blank date adds " · " and
 * the formatted date, and a non-blank reason adds a second line.
 */
@Composable
fun ClosedInfo(closedAt: String?, reason: String?) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(DangerRed.copy(alpha = 0.1f))
            .padding(10.dp)
    ) {
        val date = closedAt?.takeIf { it.isNotBlank() }?.let { " · " + formatDate(it) } ?: ""
        Text("Kapatıldı" + date, color = DangerRed, style = MaterialTheme.typography.labelSmall)
        val shownReason = reason?.takeIf { it.isNotBlank() }
        if (shownReason != null) {
            Text(
                "Sebep: " + shownReason,
                color = AppPalette.textPrimary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The reason is trimmed before onConfirm gets it, and an empty reason is passed through as is.
 * busy blocks confirm, cancel and outside taps together.
 */
@Composable
fun ReasonDialog(
    title: String,
    text: String,
    confirmLabel: String,
    busy: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Not keyed, but the callers show this dialog inside a ?.let on their target, so it leaves
    // composition when the target is cleared and the text starts empty the next time.
    var reason by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { if (!busy) onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm(reason.trim()) }, enabled = !busy) {
                Text(confirmLabel, color = DangerRed)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !busy) { Text("Vazgeç") }
        },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text)
                OutlinedTextField(
                    reason,
                    { reason = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Sebep") },
                    colors = appTextFieldColors()
                )
                // The callers pass state.dialogNote, so a failed action's note appears inside the
                // open dialog.
                if (error != null) {
                    Text(error, color = DangerRed, style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        containerColor = AppPalette.surface
    )
}

/**
 * Maps an error to a Turkish message. Anything that is not an ApiException makes api null, which
 * matches no code and falls to userMessage(e), as does any unlisted code.
 */
fun adminErrorMessage(e: Throwable): String {
    val api = e as? ApiException
    // A VALIDATION_ERROR shows the exception's own message when it is not blank, and falls back to
    // userMessage(e) otherwise.
    return when (api?.code) {
        "AGENCY_CODE_TAKEN" -> "Bu ajans ID'si kullanımda; başka bir sayı yaz ya da boş bırak."
        "FAMILY_DISBANDED" -> "Bu aile dağılmış; işlem yapılamaz."
        "VALIDATION_ERROR" -> e.message?.takeIf { it.isNotBlank() } ?: userMessage(e)
        "AGENCY_NOT_CLOSED" -> "Bu ajans kapalı değil."
        "FAMILY_NOT_CLOSED" -> "Bu aile kapalı değil."
        "AGENCY_ALREADY_CLOSED" -> "Bu ajans zaten kapalı."
        "ALREADY_IN_AGENCY" -> "Bu kişi başka bir ajansta yayıncı; önce ayrılması gerekir."
        "AGENCY_ALREADY_OWNED" -> "Bu kişinin zaten bir ajansı var."
        "FAMILY_ALREADY_CLOSED" -> "Bu aile zaten kapalı."
        "AGENCY_REOPEN_NOT_ALLOWED" -> {
            // The server names the blocking reason in the error details.
            val reason = api?.details?.get("reason")?.let { element ->
                runCatching { element.jsonPrimitive.content }.getOrNull()
            }
            // The reason is read from details with jsonPrimitive inside runCatching, because
            // jsonPrimitive throws for an object or array. A missing key, a non-primitive value or
            // an unknown reason all land on the else text.
            when (reason) {
                "owner_in_agency" -> "Sahip şu an başka bir ajansta yayıncı; önce ayrılmalı."
                "owner_not_active" -> "Ajans sahibinin hesabı aktif değil."
                "owner_has_agency" -> "Sahibin başka bir ajansı var ya da başvurusu beklemede."
                else -> "Bu ajans onaylanmadan kapatılmış; yeniden açılamaz."
            }
        }
        "FAMILY_NOT_FOUND" -> "Aile bulunamadı."
        "AGENCY_NOT_FOUND" -> "Ajans bulunamadı."
        else -> userMessage(e)
    }
}
