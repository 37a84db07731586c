/*
 * Draws the admin members' dialog for an agency or family, along with its nested views.
 * showAdminDialog owns the shared states and loads member stats in an effect keyed on the period,
 * the online switch and the counter. It passes those states to AdminDialogContent, to the member
 * AlertDialog and, for a family, to the chat dialog from showUserDialog. Taps write to these
 * states, which either recompose the content or restart the load. Member actions go through
 * MemberActions and startLoading, which sets busy first so the rows and actions lock while a
 * request runs.
 */
package app.admin

import app.login.composableAs
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.HighlightColor
import app.theme.accentColor
import app.palette.appColors
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.OrgMembersDto
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.TextButton
import app.theme.ErrorColor
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OrgChatItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AdminComposables {

    /**
     * Each pair holds the period key, which is compared with period.value and written back on tap,
     * and then its chip label; showAdminDialog starts on "week", which must stay one of these keys
     * for a chip to show as selected.
     */
    @JvmField
    val periodOptions = listOf("day" to "Bugün", "week" to "Bu hafta", "month" to "Bu ay", "all" to "Tümü")

    /**
     * Shows a full-width dialog with a family's chat log for userId; the loader is handed the
     * states below, and UserPickerContent draws them and requests older pages through them.
     */
    @JvmStatic
    @Composable
    fun showUserDialog(
        app: AppState,
        userId: Long,
        onDismiss: () -> Unit,
        onOpenUser: (Long) -> Unit
    ) {
        // These states are remembered across recompositions and shared by the loader and the
        // picker content, so both read and write the same values: the messages loaded, the cursor
        // of the next older page, the family's title, the error, and the page request that
        // UserPickerContent flips for each older page.
        val users = remember { mutableStateOf<List<Any>>(emptyList()) }
        // Holds the cursor of the next older page and is passed as UserPickerContent's cursor;
        // while it is null, no older-page button is shown.
        val errorMessage = remember { mutableStateOf<Long?>(null) }
        val member = remember { mutableStateOf("") }
        val chatMsg = remember { mutableStateOf<String?>(null) }
        val selectedId = remember { mutableStateOf(false) }
        // Runs again each time another page is asked for.
        LaunchedEffect(selectedId.value) {
            // The effect also runs on first composition, which loads the first page; when the key
            // flips, the running load is cancelled and a new action is built with the same five
            // states.
            LoadOrgChatAction(app, userId, selectedId, member, users, errorMessage, chatMsg)()
        }
        // Turning off the platform default width lets the content's fillMaxWidth span the window,
        // keeping its own 16dp margin.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            UserPickerContent(onOpenUser, onDismiss, member, chatMsg, users, errorMessage, selectedId)
        }
    }

    /**
     * A rounded filter chip: selected gives the accent background with bold white text. Clip comes
     * before background so the fill is rounded, and clickable comes before padding so the padded
     * area also takes taps.
     */
    @JvmStatic
    @Composable
    fun showStatusText(
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        Text(
            text,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(if (selected) accentColor else appColors.card)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) Color.White else appColors.text,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }

    /**
     * A full-width tappable row for member actions; green changes only the text colour to
     * HighlightColor, as the elder-making action uses.
     */
    @JvmStatic
    @Composable
    fun showCaption(
        text: String,
        green: Boolean = false,
        onClick: () -> Unit
    ) {
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.cardAlt)
                .clickable(onClick = onClick)
                .padding(12.dp),
            color = if (green) HighlightColor else appColors.text,
            fontSize = 15.sp)
    }

    /**
     * Shows the members' dialog for org userId, with its member-detail AlertDialog and, when
     * asked, the family chat dialog. All states live here and are handed down, so the nested
     * pieces talk only through them. Filter taps change period or worked, counter is passed to the
     * actions, and a change to period, worked or counter restarts the load.
     */
    @JvmStatic
    @Composable
    fun showAdminDialog(
        app: AppState,
        orgType: String?,
        userId: Long,
        baslik: String,
        isVip: Boolean,
        onOpenUser: (Long) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Tied to this composition, so action coroutines launched with it are cancelled once the
        // dialog leaves the screen.
        val coroutinesScope = rememberCoroutineScope()
        val period = remember { mutableStateOf("week") }
        // The online-only switch, flipped by the Online chip and read when the request starts.
        val worked = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        // Null until the first successful load; a failed reload keeps the previous list and only
        // sets error.
        val loaded = remember { mutableStateOf<OrgMembersDto?>(null) }
        val counter = remember { mutableIntStateOf(0) }
        // The member whose actions are open; a non-null value composes the AlertDialog below.
        val event = remember { mutableStateOf<OrgMemberDto?>(null) }
        // True composes the family chat dialog; the chat button in AdminDialogContent sets it, and
        // that dialog's dismiss resets it.
        val onRefresh = remember { mutableStateOf(false) }
        // True while a member action runs; it disables the rows, the close button and outside
        // dismiss, and hides the action captions.
        val busy = remember { mutableStateOf(false) }
        // Reloads whenever the period, the toggle or the refresh counter changes.
        LaunchedEffect(period.value, worked.value, counter.intValue) {
            // A null orgType is requested as "family" inside loadOrgStats.
            loadOrgStats(app, orgType, userId, period, worked, error, loaded)
        }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            AdminDialogContent(
                orgType, onDismiss, baslik, isVip, onRefresh, period, worked, error,
                coroutinesScope, app, userId, busy, loaded, event, counter
            )
        }

        // Read once so the smart cast holds and the title and actions below all use this same
        // member for this composition.
        val detailInfo = event.value
        if (detailInfo != null) {
            // Back presses and outside taps are ignored while busy, so a running action keeps its
            // dialog open.
            AlertDialog(
                onDismissRequest = { if (!busy.value) event.value = null },
                confirmButton = { MemberDialogCloseButton(busy, event) },
                title = { MemberTitle(detailInfo) },
                text = {
                    MemberActions(
                        orgType, detailInfo, onOpenUser, coroutinesScope, isVip, app, userId,
                        event, busy, loaded, counter, error
                    )
                },
                containerColor = appColors.card
            )
        }

        if (onRefresh.value) {
            // Its dismiss only resets onRefresh; the members' dialog underneath keeps its filters
            // and list.
            showUserDialog(app, userId, { onRefresh.value = false }, onOpenUser)
        }
    }

    /**
     * A stat tile: titled is the large bold value on top, and trailing is the small muted caption
     * under it. Callers pass counts as titled, so showTitledText("Online", "12", ...) shows 12
     * above Online.
     */
    @JvmStatic
    @Composable
    fun showTitledText(
        trailing: String,
        titled: String,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .background(appColors.card)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(titled, color = appColors.text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(trailing, color = appColors.textMuted, fontSize = 11.sp)
        }
    }

    /**
     * busy is set before the launch, so the next frame already disables the rows and hides the
     * actions even before the coroutine starts. SubmitWithFallback then gets the message, the
     * action, and the busy, error, selection and counter states.
     */
    @JvmStatic
    fun startLoading(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        selectedMember: MutableState<OrgMemberDto?>,
        counter: MutableIntState,
        action: suspend () -> Unit,
        successMessage: String
    ) {
        busy.value = true
        scope.launch {
            SubmitWithFallback(
                successMessage,
                action,
                errorMessage,
                busy,
                selectedMember,
                counter
            ).run()
        }
    }

    /**
     * Maps a member role to its label; only the owner's label depends on the org type. For
     * example, ("agency", "owner") gives the crown with "Sahip". Any other type, including the
     * empty string from a null orgType, gives "Reis", and an unknown role falls to "Üye".
     */
    fun getRoleLabel(type: String, role: String): String {
        return when (role) {
            "owner" -> if (type == "agency") "👑 Sahip" else "👑 Reis"
            "elder" -> "⭐ Asistan"
            "host" -> "🎙️ Yayıncı"
            else -> "Üye"
        }
    }

    // The pieces the dialogs above draw.

    /**
     * The family chat log in [showUserDialog]: a back arrow ([onDismiss]), the family's [title], its messages from the
     * newest (a sender opens through [onOpenUser]), [error], and the older page from [cursor], which flipping
     * [pageRequest] loads. The arrow and the labels here are the first commit's [ScreenComposables] slots.
     */
    @Composable
    fun UserPickerContent(
        onOpenUser: (Long) -> Unit,
        onDismiss: () -> Unit,
        title: MutableState<String>,
        error: MutableState<String?>,
        messages: MutableState<List<Any>>,
        cursor: MutableState<Long?>,
        pageRequest: MutableState<Boolean>,
    ) {
        // The outer 16dp padding is a transparent margin; the clip then rounds the card
        // background, and 12dp pads the content inside it.
        Column(Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(16.dp)).background(appColors.card).padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Back to the members' dialog: the first commit's arrow beside the older page's label (ScreenComposables.backArrowText).
                TextButton(onClick = onDismiss, content = composableAs(ScreenComposables.backArrowText))
                // weight(1f) gives the title the width left after the arrow.
                Text(title.value, Modifier.weight(1f), color = appColors.text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            // Shown only while an error is set.
            error.value?.let { Text(it, color = ErrorColor, fontSize = 13.sp) }
            // The height cap keeps a long log scrollable inside the dialog instead of growing past
            // it.
            LazyColumn(Modifier.heightIn(max = 480.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The messages are the first commit's AdminListItemContent rows (kind 10): a tap on the avatar opens the sender.
                val chat = messages.value
                // Every element must be an OrgChatItemDto, since the key lambda casts it; ids must
                // also be distinct, because LazyColumn rejects a repeated key.
                items(chat.size, { (chat[it] as OrgChatItemDto).id }, itemContent = composableAs(composableLambdaInstance(-632812321, true, AdminListItemContent(chat, onOpenUser as (Any) -> Unit, 10))))
                // A null cursor means there is no older page, so the button is hidden.
                if (cursor.value != null) {
                    // Toggling instead of setting true changes the value on every tap, so the
                    // effect keyed on it restarts for each older page.
                    item { TextButton({ pageRequest.value = !pageRequest.value }, Modifier.fillMaxWidth(), content = composableAs(ScreenComposables.olderMessages)) }
                }
            }
        }
    }

    /** Loads [orgType]'s org [orgId] members for [period], online ones alone when [online], into [loaded], or tells [error] (which keeps an action's message otherwise). */
    suspend fun loadOrgStats(
        app: AppState,
        orgType: String?,
        orgId: Long,
        period: MutableState<String>,
        online: MutableState<Boolean>,
        error: MutableState<String?>,
        loaded: MutableState<OrgMembersDto?>,
    ) {
        // The request is the first commit's OrgMembersFetchJob (the period and the online switch read as it starts).
        ApiErrors.executeRequest { OrgMembersFetchJob(app, orgType ?: "family", orgId, period, online) }
            .onSuccess { loaded.value = it }
            .onFailure { error.value = adminErrorMessage(it) }
    }

    /**
     * [showAdminDialog]'s page: [title] after its back arrow, the period and online filters, the totals, a family's chat
     * log ([openChat], for the [adminView]), and the members, each opening its actions ([selected]).
     */
    @Composable
    fun AdminDialogContent(
        orgType: String?,
        onDismiss: () -> Unit,
        title: String,
        adminView: Boolean,
        openChat: MutableState<Boolean>,
        period: MutableState<String>,
        online: MutableState<Boolean>,
        error: MutableState<String?>,
        scope: CoroutineScope,
        app: AppState,
        orgId: Long,
        busy: MutableState<Boolean>,
        loaded: MutableState<OrgMembersDto?>,
        selected: MutableState<OrgMemberDto?>,
        counter: MutableIntState,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(16.dp)).background(appColors.card).padding(12.dp)) {
            // The page's back arrow before its title, as OrgDetailScreen's (ScreenComposables.backArrow); "Kapat" is the member's.
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onDismiss, content = composableAs(ScreenComposables.backArrow))
                Text(title, Modifier.weight(1f), color = appColors.text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            // The chips scroll sideways when they don't fit the dialog width.
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Tapping the chip that is already selected writes the same key, which leaves the
                // effect keys equal, so no reload happens.
                for ((key, label) in periodOptions) showStatusText(label, period.value == key) { period.value = key }
                // Each tap flips the switch, and the changed key reruns the load with or without
                // the online filter.
                showStatusText("🟢 Online", online.value) { online.value = !online.value }
            }
            error.value?.let { Text(it, color = ErrorColor, fontSize = 13.sp) }
            val members = loaded.value
            // The totals row appears only after a successful load.
            if (members != null) {
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    showTitledText("Üye", members.totals.members.toString(), Modifier.weight(1f))
                    showTitledText("Online", members.totals.online.toString(), Modifier.weight(1f))
                    showTitledText("🎁 Aldı", members.totals.received.toString(), Modifier.weight(1f))
                    showTitledText("💎 Attı", members.totals.sent.toString(), Modifier.weight(1f))
                }
            }
            // Only an admin view of a family offers the chat; the tap sets openChat, which
            // showAdminDialog reads to compose the chat dialog.
            if (adminView && orgType == "family") TextButton({ openChat.value = true }, content = composableAs(ScreenComposables.watchChat))
            LazyColumn(Modifier.heightIn(max = 420.dp)) {
                // A null result gives an empty list. userId keys keep each row's state with its
                // member when the list reloads, and they must not repeat.
                items(members?.items.orEmpty(), key = { it.userId }) { member ->
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = !busy.value) { selected.value = member }.padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(member.displayName, color = appColors.text, fontSize = 14.sp)
                            // orEmpty gives getRoleLabel a non-null type, so a null orgType shows
                            // the non-agency owner label.
                            Text("ID " + member.publicUid + " · " + getRoleLabel(orgType.orEmpty(), member.role), color = appColors.textMuted, fontSize = 11.sp)
                        }
                        Text("🎁 " + member.giftsReceived + " · 💎 " + member.giftsSent, color = appColors.textMuted, fontSize = 11.sp)
                    }
                }
            }
        }
    }

    /** Closes the member's actions, unless one is running. */
    @Composable
    fun MemberDialogCloseButton(busy: MutableState<Boolean>, selected: MutableState<OrgMemberDto?>) {
        // Disabled while busy, matching the AlertDialog's dismiss rule, so an action in progress
        // cannot lose its dialog.
        TextButton(onClick = { selected.value = null }, enabled = !busy.value, content = composableAs(ScreenComposables.close))
    }

    @Composable
    fun MemberTitle(member: OrgMemberDto) {
        Text(member.displayName + " · ID " + member.publicUid, color = appColors.text, fontWeight = FontWeight.Bold)
    }

    /** A member's actions: opening the user and, for anyone but the owner, the removal and a family's elder role. */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun MemberActions(
        orgType: String?,
        member: OrgMemberDto,
        onOpenUser: (Long) -> Unit,
        scope: CoroutineScope,
        adminView: Boolean,
        app: AppState,
        orgId: Long,
        selected: MutableState<OrgMemberDto?>,
        busy: MutableState<Boolean>,
        loaded: MutableState<OrgMembersDto?>,
        counter: MutableIntState,
        error: MutableState<String?>,
    ) {
        // Each action: OrgMemberActionLambda's kind (0 agency removal, 1 elder, 2 elder taken, 3 family removal).
        fun action(kind: Int) =
            OrgMemberActionLambda(member, adminView, app, orgId, scope, busy, error, selected, counter, kind) as () -> Unit
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Clears the selection first so the AlertDialog closes before the user screen opens.
            showCaption("👤 Profili aç") {
                selected.value = null
                onOpenUser(member.userId)
            }
            // The owner has no actions, and every action is hidden while busy so that none can be
            // started twice.
            if (member.role != "owner" && !busy.value) {
                if (orgType == "agency") {
                    // remember keyed on the member keeps one lambda across recompositions and
                    // builds a new one when another member is selected.
                    showCaption("Ajanstan çıkar", onClick = remember(member) { action(0) })
                } else {
                    // An elder gets the removal of the role (kind 2); anyone else gets the green
                    // make-elder caption (kind 1).
                    if (member.role == "elder") showCaption("Asistanlığı al", onClick = remember(member) { action(2) })
                    else showCaption("Asistan yap", true, remember(member) { action(1) })
                    // Family removal, kind 3, is offered to elders and plain members alike, never
                    // to the owner.
                    showCaption("Aileden çıkar", onClick = remember(member) { action(3) })
                }
            }
        }
    }
}
