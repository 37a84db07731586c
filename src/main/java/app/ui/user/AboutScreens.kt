package app.ui.user

import androidx.compose.foundation.background
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.moments.ui.MyBondsDialog
import com.pelvalin.app.data.net.SearchUserDto
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import admin.DmMessageRow
import com.pelvalin.app.data.net.AdminDmMesaj
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.appColors
import app.theme.appBackgroundBrush
import app.ui.ActionRow
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AboutDto
import com.pelvalin.app.data.net.AdminDmContextDto
import com.pelvalin.app.data.net.KasaHareketDto
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PublicUserDto
import app.social.RoomLambda
import app.admin.DmInspectSheetContent
import app.admin.DmReviewTask
import app.admin.FarmScreenLocals
import app.admin.setDmReview
import app.admin.LoadAutoApproveState
import app.nav.AppNavigator
import app.social.UserViewModel
import app.room.HostActionLambda
import app.telratra.RocketContentLambda
import app.login.composableAs
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.launch

/** The "about" page (route "about"): the server's about text, loaded through LuckyApi.about. */
object AboutScreens {
    /** A message of a DM under review, its sender's [name] in [color] ([DmMessageRow]; DmOrListContent kind 0 restarts it). */
    @JvmStatic @Composable @JvmName("adminMessageItem")
    fun adminMessageItem(message: AdminDmMesaj, name: String, color: Color) = DmMessageRow(message, name, color)

    /** A banner of [title] over [lines] on the accent gradient (app.room.ComposeDispatchA kind 2); a tap runs [onClick] while [enabled]. */
    @JvmStatic @Composable
    fun gradientBanner(title: String, lines: List<*>, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
        Column(
            modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                .background(androidx.compose.ui.graphics.Brush.horizontalGradient(listOf(appColors().accent, appColors().surface)))
                .clickable(enabled = enabled, onClick = onClick).padding(14.dp),
        ) {
            Text(title, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
            lines.forEach { Text(it.toString(), color = appColors().textPrimary) }
        }
    }

    /** A label of the about page (app.auth.ComposeStringLambda kind 8). */
    @JvmStatic @Composable
    fun AboutLabel(text: String) {
        Text(text, color = appColors().textMuted)
    }

    /**
     * The admin's DM review switch as the server has it, null when it can't be read (the first
     * commit's ContinuationState is the continuation of this function).
     */
    @JvmStatic
    suspend fun fetchAdminDmReview(state: AppState): Boolean? = ApiErrors.executeRequest { state.api.adminDmReview() }.getOrNull()?.enabled

    /**
     * The notice, in a private conversation ([roomId], with [userId]), that reported messages may be
     * read by staff while the admin's DM review is on (ActionContent restarts it): shown once
     * [fetchAdminDmReview] tells it is on, which [onResult] hears; a tap runs [onClick].
     */
    @JvmStatic @Composable
    fun ReviewNoticeSurface(state: AppState, userId: Long, roomId: Long, onClick: () -> Unit, onResult: (Boolean) -> Unit) {
        var on by remember(userId, roomId) { mutableStateOf(false) }
        LaunchedEffect(userId, roomId) { on = fetchAdminDmReview(state) == true; onResult(on) }
        if (on) Text(
            "🛡️ Özel mesaj incelemesi açık: şikayet edilen mesajlar yetkililerce okunabilir",
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
            color = appColors().textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    @JvmStatic @Composable
    fun aboutScreen(state: AppState, onBack: () -> Unit) {
        var about by remember { mutableStateOf<AboutDto?>(null) }
        var failed by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            try { about = state.api.about() } catch (_: Exception) { failed = true }
        }
        Column(Modifier.fillMaxSize().background(appBackgroundBrush())) {
            ActionRow("Hakkımızda", onBack)
            val dto = about
            if (dto == null) {
                Text(if (failed) "İnternet yok" else "Yükleniyor…", Modifier.padding(20.dp), color = appColors().textMuted)
            } else {
                Column(
                    Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    aboutContent(dto)
                    dto.supportEmail?.let { Text(it, color = appColors().textMuted) }
                }
            }
        }
    }

    /**
     * Another user's buttons on the profile (ProfileScreen; UserProfileContent is their restart lambda): "Mesaj" opens
     * the conversation with them (the first commit's HostActionLambda kind 7: StartConversationHandler), and the block
     * toggle, its label the first commit's RocketContentLambda kind 1 ([user]'s isBlocked shows "Engeli kaldır";
     * UserViewModel.openChat runs it).
     */
    @JvmStatic @Composable
    fun UserActionButtons(user: PublicUserDto, blocked: Boolean, viewModel: UserViewModel, navigator: AppNavigator) {
        OutlinedButton(enabled = !blocked, onClick = { HostActionLambda(viewModel, 7, navigator)() }) { Text("Mesaj") }
        val blockLabel = remember(user) { composableLambdaInstance(1764046385, true, RocketContentLambda(1, user)) }
        OutlinedButton(onClick = viewModel::openChat) { composableAs<@Composable () -> Unit>(blockLabel)() }
    }

    /**
     * The user's presence on the profile (SwitchFunction2 kind 1): live or sitting in a room, which a tap opens, else
     * online, last seen or offline.
     */
    @JvmStatic @Composable
    fun showUserStatus(user: PublicUserDto, navigator: AppNavigator) {
        val room = user.liveRoomId ?: user.inRoomId
        val text = when {
            user.liveRoomId != null -> "Yayında"
            user.inRoomId != null -> "Odada"
            user.presence == "online" -> "Çevrimiçi"
            else -> user.lastSeenAt?.let { "Son görülme: " + it.take(10) } ?: "Çevrimdışı"
        }
        Text(text, if (room != null) Modifier.clickable { navigator.openRoom(room) } else Modifier, color = appColors().textMuted)
    }

    /** A section title with its count, when there is one (SwitchFunction2 kind 14). */
    @JvmStatic @Composable
    fun TitleWithCount(title: String, count: Int?) {
        Text(if (count != null) "$title ($count)" else title, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
    }

    /** A cash-box entry (SwitchFunction2 kind 15): its type, amount and date, and the user it concerns, whom a tap opens by [onOpenUser]. */
    @JvmStatic @Composable
    fun TransactionItem(entry: KasaHareketDto, onOpenUser: (Long) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text("${entry.entryType} · ${entry.txType} · ${if (entry.amount > 0) "+" else ""}${entry.amount}", color = appColors().textPrimary)
            Text(entry.createdAt.take(16) + (entry.reason?.let { " · $it" } ?: ""), color = appColors().textMuted)
            entry.user?.let { user -> Text(user.displayName, Modifier.clickable { onOpenUser(user.userId) }, color = appColors().textMuted) }
        }
    }

    /**
     * A card of [title] over [subtitle] that runs [onClick] (MicActionTask kind 0 is its restart lambda).
     */
    @JvmStatic @Composable
    fun FamilyActionCard(title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit) {
        Column(
            modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(appColors().card).clickable(onClick = onClick).padding(12.dp),
        ) {
            Text(title, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
            Text(subtitle, color = appColors().textMuted)
        }
    }

    /**
     * A reported private message behind the admin's reason (PairInvoker's other kind): the conversation [chatId]
     * seen from [myUserId] is shown once a reason is given (DmInspectSheetContent); a participant's tap goes to [onViewUser].
     */
    @JvmStatic @Composable
    fun MessageGate(state: AppState, myUserId: Long, chatId: Long, onViewUser: (Long) -> Unit) {
        val scope = rememberCoroutineScope()
        val context = remember(chatId) { mutableStateOf<AdminDmContextDto?>(null) }
        val reason = remember(chatId) { mutableStateOf("") }
        val error = remember(chatId) { mutableStateOf<String?>(null) }
        val loading = remember(chatId) { mutableStateOf(false) }
        Column { DmInspectSheetContent(scope, state, myUserId, chatId, context, reason, error, loading, onViewUser) }
    }

    /**
     * The moments' auto-approve switch (ComposeWrapper kind 4): its state from LoadAutoApproveState, a flip saved by
     * AutoApproveMomentAction, which runs [onChanged] (the pending list's reload) once saved; its note under it.
     */
    @JvmStatic @Composable
    fun AutoApprovalSetting(state: AppState, onChanged: () -> Unit) {
        val auto = remember { mutableStateOf<Boolean?>(null) }
        val note = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { LoadAutoApproveState(state, auto, note) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Durumları otomatik onayla", Modifier.weight(1f), color = appColors().textMuted)
            // A flip is the first commit's RoomLambda kind 2 (saving set, AutoApproveMomentAction launched).
            Switch(auto.value == true, RoomLambda(2, saving, auto, state, onChanged, note, scope) as (Boolean) -> Unit, enabled = auto.value != null && !saving.value)
        }
        note.value?.let { Text(it, color = appColors().textMuted) }
    }

    /**
     * The private messages' review switch (DispatchInvoker kind 23, drawn atop the admin's DM review tab): its state
     * loaded by DmReviewTask into FarmScreenLocals.LocalFarmConfig, a flip saved by setDmReview; a failure's text under it.
     */
    @JvmStatic @Composable
    fun PrivateMessageReviewSection(state: AppState) {
        val error = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { DmReviewTask(state, error).run() }
        val enabled = FarmScreenLocals.LocalFarmConfig.value as Boolean?
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Özel mesaj incelemesi", Modifier.weight(1f), color = appColors().textMuted)
            Switch(enabled == true, { on ->
                saving.value = true
                scope.launch(block = setDmReview(state, on, error, saving))
            }, enabled = enabled != null && !saving.value)
        }
        error.value?.let { Text(it, color = appColors().textMuted) }
    }

    /** app.admin.ComposeRouteAction kind 0 (flags and composer first): the caller's bonds ([MyBondsDialog]), a row opens that user. */
    @JvmStatic
    fun ProfileDialog(changed: Int, composer: Composer, state: AppState, onDismiss: () -> Unit, onSelect: (Long) -> Unit) =
        invokeComposable(composer) { MyBondsDialog(state, onDismiss, onSelect) }

    /** ComposeRouteAction kind 1: a user looked up by name or number (LuckyApi.searchUsers); a row hands its id to [onSelect]. */
    @JvmStatic
    fun UserDialog(changed: Int, composer: Composer, state: AppState, onDismiss: () -> Unit, onSelect: (Long) -> Unit) = invokeComposable(composer) {
        var query by remember { mutableStateOf("") }
        var found by remember { mutableStateOf(emptyList<SearchUserDto>()) }
        LaunchedEffect(query) { found = if (query.isNotBlank()) ApiErrors.executeRequest { state.api.searchUsers(query.trim(), 20) }.getOrNull()?.items.orEmpty() else emptyList() }
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text("Kapat") } }, title = { Text("Kullanıcı") }, text = {
            Column {
                OutlinedTextField(query, { query = it }, label = { Text("Ad veya ID") })
                for (user in found) Text("${user.displayName} (${user.publicUid})", Modifier.fillMaxWidth().clickable { onDismiss(); onSelect(user.userId) }.padding(vertical = 6.dp))
            }
        })
    }

    /** ComposeRouteAction kind 2: the about page's links (privacy, terms, support mail); a pick hands its address to [onSelect]. */
    @JvmStatic
    fun ActionDialog(changed: Int, composer: Composer, state: AppState, onDismiss: () -> Unit, onSelect: (String) -> Unit) = invokeComposable(composer) {
        var about by remember { mutableStateOf<AboutDto?>(null) }
        LaunchedEffect(Unit) { about = ApiErrors.executeRequest { state.api.about() }.getOrNull() }
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text("Kapat") } }, title = { Text("Hakkımızda") }, text = {
            Column {
                val dto = about
                if (dto == null) Text("Yükleniyor…")
                else for ((label, link) in listOf("Gizlilik" to dto.privacyUrl, "Koşullar" to dto.termsUrl, "Destek" to dto.supportEmail?.let { "mailto:$it" })) {
                    if (link != null) Text(label, Modifier.fillMaxWidth().clickable { onDismiss(); onSelect(link) }.padding(vertical = 6.dp))
                }
            }
        })
    }

    /** The about text, one Text per paragraph; paragraphs are separated by blank lines. */
    @JvmStatic @Composable
    fun aboutContent(dto: AboutDto) {
        val paragraphs = dto.text.split("\n\n").map { it.trim() }.filter { it.length > 0 }
        for (paragraph in paragraphs) {
            Text(paragraph, color = appColors().textPrimary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
