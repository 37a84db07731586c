package messenger

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.ActionSheetItem
import app.chat.CallState
import app.chat.renderMessageRow
import app.chat.ChatHistoryClearer
import app.social.RoomLambda
import androidx.compose.runtime.MutableState
import app.chat.UnlockDmImageBlock
import app.chat.ViewModelAction
import app.chat.recordAudioPermissionCheck
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.rows.ActionDispatcher
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.ApiErrors
import app.chat.CharacterLoader
import app.chat.PartnerNameLoader
import app.chat.ConversationDeleter
import app.chat.ConversationOpener
import app.feature.CountryFlags
import app.media.rememberPhotoPicker
import app.notifications.LocalizedText
import android.net.Uri
import app.chat.ChatState
import app.chat.ChatViewModel
import app.chat.DelayedRefreshJob
import app.chat.MessagesEmptyCheck
import app.chat.ClearStateCoroutine
import app.chat.DmScreenLambda
import app.chat.DmViewModel
import app.chat.MessengerListContent
import app.chat.ModalPanel
import app.chat.chatSyncLoop
import app.chat.MessengerTabs
import app.chat.MessengerViewModel
import app.chat.withThemeBackground
import app.components.TopBar
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.social.ViewModelInitializer
import app.ui.rows.DispatchedScreen
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.admin.DmScreen
import app.admin.NewValueSubmitHandler
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.MessengerDto
import com.pelvalin.app.data.net.NokaOyuncuKarakterDto
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The direct messages of the route graph: the conversation list (route "chats", beside the messenger's
 * contacts tab) and one conversation (route "chat/{conversationId}", on the first commit's DmViewModel).
 */

/**
 * The messenger (the main screen's "Mesajlar" page; the first commit's InboxScreen), on the first commit's
 * MessengerViewModel: its list is the first commit's app.admin.DmScreen (the assistant's banner, the system chat's row
 * "Pelvalin", whose thread is ChatViewModel's, the invites, the family chat and the conversations, newest first as the
 * server sends them; a tap opens one). Beside it, the messenger's contacts tab (Contacts, in the saved messenger theme).
 * On its own route "messages/pelvalin" (AppNavigator.openSystemChat: the list's "Pelvalin" row, an announcement) it
 * opens on the system chat, whose back then leaves the route.
 */
@Composable
fun ChatListScreen(state: AppState, nav: AppNavigator, onOpenChat: (Long) -> Unit = nav::openChat) {
    val vm: MessengerViewModel = viewModel(key = "messenger") { MessengerViewModel(state) }
    val ui by vm.stateFlow.collectAsState()
    // The messenger's three views: its contacts, the conversations and the system chat.
    val ownRoute = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.destination?.route == "messages/pelvalin"
    val tab = rememberSaveable { mutableStateOf(if (ownRoute) 2 else 1) }
    val unread by state.unreadCount.collectAsState()
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = ClearStateCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
    // Each time the list comes back (from a conversation or the system chat, say), the first commit's DelayedRefreshJob
    // reads it again 300 ms later, so what changed meanwhile shows.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { vm.viewModelScope.launch { DelayedRefreshJob(vm)() } }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        if (tab.value == 2) {
            // The system back goes from the system chat to the list, as the bar's back does.
            val back: () -> Unit = if (ownRoute) nav::goBack else { { tab.value = 1 } }
            BackHandler(onBack = back)
            TopBar("Pelvalin", back)
            DispatchedScreen(state, 16)
            return@Column
        }
        TopBar("Mesajlar", nav::goBack)
        if (tab.value == 0) {
            Box(Modifier.fillMaxSize().withThemeBackground()) { Contacts(state, nav, onOpenChat) { tab.value = 1 } }
            return@Column
        }
        MessengerTabs(1, unread) { tab.value = it }
        // The first commit's inbox list (app.admin.DmScreen): the assistant's banner, the system chat's row, the invites,
        // the family chat, and the conversations or, with none, the empty card (with the load's error).
        val conversations = remember(ui) { mutableStateOf(ui) }
        val me by state.meState.collectAsState()
        val meHolder = remember(me) { mutableStateOf<Any?>(me) }
        val none = remember { mutableStateOf<Any?>(0) }
        // The invites row's count: the unread invites the list's refresh read.
        val invites = remember(ui) { mutableStateOf(ui.invitesUnread) }
        // A row's bin selects its conversation; confirmed, the first commit's ConversationDeleter clears it off the list.
        val deleting = remember { mutableStateOf<Any?>(null) }
        LazyColumn(Modifier.fillMaxSize()) {
            DmScreen(state, nav, conversations, invites, none, meHolder, { onOpenChat((it as DmConversation).id) }, deleting)(this)
        }
        (deleting.value as? DmConversation)?.let { conversation ->
            val close = { deleting.value = null }
            AlertDialog(close, {
                TextButton({ close(); vm.viewModelScope.launch { ConversationDeleter(vm, conversation.id)(this) } }) { Text("Sil") }
            }, dismissButton = { TextButton(close) { Text("Vazgeç") } }, text = { Text("${conversation.partner.displayName} ile sohbet silinsin mi?") })
        }
    }
}

/**
 * The messenger's contacts, on the first commit's fuller list (app.chat.MessengerListContent): the own profile card
 * with its status, the online people, the three follow groups and the offline ones; a contact's conversation opens
 * through the first commit's ConversationOpener (started with them, or the one the two have).
 */
@Composable
private fun Contacts(state: AppState, nav: AppNavigator, onOpenChat: (Long) -> Unit, onChats: () -> Unit) {
    val me by state.meState.collectAsState()
    val meHolder = remember(me) { mutableStateOf(me) }
    val unread by state.unreadCount.collectAsState()
    val messenger = remember { mutableStateOf<MessengerDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val statusTextOpen = remember { mutableStateOf(false) }
    val opening = remember { mutableStateOf(false) }
    val expanded = rememberSaveable { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // The status text the dialog saved (NewValueSubmitHandler); the list loads again once it changes, and every 30
    // seconds while shown (the first commit's chatSyncLoop).
    val savedText = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(savedText.value) { chatSyncLoop(state, messenger, error) }
    if (statusTextOpen.value) {
        ModalPanel(messenger.value?.text ?: "", { statusTextOpen.value = false }, remember(scope) { NewValueSubmitHandler(statusTextOpen, savedText, error, state, scope) })
    }
    val value = messenger.value
    val groups = listOf(
        Triple('a', "Arkadaşlar", value?.friends.orEmpty()),
        Triple('b', "Takip ettiklerim", value?.following.orEmpty()),
        Triple('c', "Takipçilerim", value?.followers.orEmpty()),
    )
    val offline = ArrayList(groups.flatMap { it.third }.filter { it.presence == "offline" }.distinctBy { it.userId })
    Column(Modifier.fillMaxSize()) {
        MessengerTabs(0, unread) { if (it == 1) onChats() }
        LazyColumn(Modifier.fillMaxSize()) {
            MessengerListContent(value, groups, offline, meHolder, nav, onChats, scope, state, messenger, error, statusTextOpen, unread, expanded, { contact -> scope.launch { ConversationOpener(state, contact, opening, onOpenChat, error)(this) } }, opening)(this)
        }
    }
}

/** The system chat (DispatchInvoker kind 16): the system messages ChatViewModel loads (and marks seen) and those that arrive live, oldest first. */
@Composable
fun SystemChat(state: AppState) {
    val vm: ChatViewModel = viewModel(key = "system-chat") { ChatViewModel(state) }
    val ui by vm.uiStateFlow.collectAsState()
    ui.message?.let { LocalizedText(it, Modifier.padding(16.dp), color = PaletteTheme.danger) }
    if (!ui.loading && ui.items.isEmpty()) Text("Henüz mesaj yok", Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items(ui.items, key = { it.id }) { Text(it.body, color = PaletteTheme.palette.text) }
    }
}

/**
 * One conversation, through the first commit's DmViewModel (built by ViewModelInitializer's default kind): its
 * messages in the first commit's rows (MessageItemContent; a long press opens a message's actions, where a locked
 * image is unlocked for its price through UnlockDmImageBlock), a box to send text, the 1-1 voice call (ring, answer,
 * end), and muting and clearing the conversation.
 */
@Composable
fun ChatScreen(state: AppState, conversationId: Long, nav: AppNavigator) {
    val vm: DmViewModel = viewModel(key = "dm-$conversationId") { ViewModelInitializer(state, conversationId, 8)(this) as DmViewModel }
    val ui by vm.stateFlow.collectAsState()
    val draft = remember { mutableStateOf("") }
    // The partner's Noka character (CharacterLoader), in its standing picture under the title.
    val character = remember { mutableStateOf<NokaOyuncuKarakterDto?>(null) }
    // The partner's presence (PartnerNameLoader), in the messenger's words under the title.
    val presence = remember { mutableStateOf<String?>(null) }
    ui.conversation?.partner?.let { partner -> LaunchedEffect(partner.userId) { CharacterLoader(character, state, partner)(); PartnerNameLoader(presence, state, partner)() } }
    // A picked image (the first commit's photo picker) is sent as it is or blurred, to be unlocked for diamonds.
    val picked = remember { mutableStateOf<Uri?>(null) }
    val pickImage = rememberPhotoPicker { uri -> picked.value = uri }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar(ui.conversation?.partner?.displayName ?: "Sohbet", nav::goBack)
        presence.value?.let { Text(presenceLabel(it), Modifier.padding(horizontal = 16.dp), color = CountryFlags.presenceColor(it)) }
        character.value?.let { Image(rememberAsyncImagePainter(it.standingUrl), it.code, Modifier.padding(horizontal = 16.dp).size(48.dp)) }
        Row(Modifier.padding(horizontal = 8.dp)) {
            TextButton({ ViewModelAction(vm, 4).invoke() }) { Text(if (ui.conversation?.muted == true) "Sesi aç" else "Sessize al") }
            TextButton({ vm.viewModelScope.launch(block = ChatHistoryClearer(vm)) }) { Text("Sohbeti temizle") }
        }
        CallBar(ui.call, vm)
        ui.message?.let { LocalizedText(it, Modifier.padding(horizontal = 16.dp), color = PaletteTheme.danger) }
        val chatState = vm.stateFlow.collectAsState()
        val me = state.meState.collectAsState()
        val selected = remember { mutableStateOf<DmMessage?>(null) }
        val showActions = remember { mutableStateOf(false) }
        // The rows are the first commit's (RoomLambda kind 7): newest first in a reversed layout, the partner's read mark
        // under my last stored message, "Daha eski mesajlar" above them while an older page exists.
        // A new newest message brings the list back to it (the first commit's MessagesEmptyCheck); older pages don't.
        val listState = rememberLazyListState()
        LaunchedEffect(ui.messages.lastOrNull()) { MessagesEmptyCheck(listState, chatState as MutableState<ChatState>)() }
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp), listState, reverseLayout = true, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            RoomLambda(chatState as MutableState<*>, ui.conversation?.partner, vm, me as MutableState<*>, selected, showActions, 7).invoke(this)
        }
        if (showActions.value) selected.value?.let { MessageActions(state, vm, it) { showActions.value = false } }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(pickImage, enabled = !ui.sendingImage) { Text("📷") }
            // A voice message: held to record, let go to send (the first commit's recordAudioPermissionCheck asks for
            // the microphone first; a lost press discards the clip through ViewModelAction kind 0). While a clip
            // uploads (sendingVoice) a press does nothing.
            val context = LocalContext.current
            val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
            @Suppress("UNCHECKED_CAST")
            val discard = ViewModelAction(vm, 0) as () -> Unit
            Text(
                if (ui.recording) "🔴" else "🎤",
                Modifier.padding(8.dp).pointerInput(vm) {
                    detectTapGestures(onPress = {
                        recordAudioPermissionCheck(this, vm.stateFlow.value.sendingVoice, context, micPermission, vm::startVoiceRecording, vm::finishVoiceRecording, discard)
                    })
                },
            )
            OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), placeholder = { Text("Mesaj yaz") })
            Button({ vm.send(draft.value); draft.value = "" }, Modifier.padding(start = 8.dp), enabled = draft.value.isNotBlank()) { Text("Gönder") }
        }
    }
    picked.value?.let { uri ->
        val close = { picked.value = null }
        AlertDialog(close, {
            Row {
                TextButton({ close(); vm.sendImage(uri, false) }) { Text("Olduğu gibi gönder") }
                TextButton({ close(); vm.sendImage(uri, true) }) { Text("Bulanık gönder") }
            }
        }, dismissButton = { TextButton(close) { Text("Vazgeç") } }, text = { Text("Fotoğrafı gönder: bulanık fotoğrafı karşı taraf elmasla açar.") })
    }
}

/** A partner's presence as the messenger's contacts show it. */
private fun presenceLabel(presence: String): String = when (presence) {
    "in_room" -> "Odada"
    "live" -> "Yayında"
    "offline" -> "Çevrimdışı"
    else -> "Çevrimiçi"
}

/**
 * A message's actions (the long press): an image is unlocked for its price or shown whole (ActionDispatcher's kind 8
 * picks which), then the unlocked image opens.
 */
@Composable
private fun MessageActions(state: AppState, vm: DmViewModel, message: DmMessage, onDismiss: () -> Unit) {
    val unlocking = remember { mutableStateOf<DmMessage?>(null) }
    val viewing = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val items = listOfNotNull(
        if (message.imageLocked) ActionSheetItem("🔓", "Fotoğrafı aç · ${message.unlockPriceDiamond ?: 0} 💎", emptyList(), ActionDispatcher(message, unlocking, viewing, 8))
        else if (message.imageUrl != null) ActionSheetItem("🖼️", "Fotoğrafı göster", emptyList(), ActionDispatcher(message, unlocking, viewing, 8)) else null,
    )
    val locked = unlocking.value
    val shown = viewing.value
    when {
        shown != null -> AlertDialog(onDismiss, { TextButton(onDismiss) { Text("Kapat") } }, text = { AsyncImage(shown, "Fotoğraf", Modifier.fillMaxWidth()) })
        locked != null -> AlertDialog(
            onDismiss,
            {
                TextButton({
                    scope.launch {
                        ApiErrors.executeRequest { UnlockDmImageBlock(vm, locked)() }
                            .onSuccess { vm.mergeMessages(listOf(it)); state.refreshBalances(); unlocking.value = null; viewing.value = it.imageUrl }
                            .onFailure { vm.showMessage(ApiErrors.userMessage(it)); onDismiss() }
                    }
                }) { Text("Aç") }
            },
            dismissButton = { TextButton(onDismiss) { Text("Vazgeç") } },
            text = { Text("Bu fotoğrafı ${locked.unlockPriceDiamond ?: 0} 💎 karşılığında aç?") },
        )
        else -> AlertDialog(onDismiss, { TextButton(onDismiss) { Text("Vazgeç") } }, text = {
            Column {
                if (items.isEmpty()) Text("Bu mesaj için işlem yok", color = PaletteTheme.palette.mutedText)
                items.forEach { item -> TextButton(item.onClick, enabled = item.enabled) { Text(item.icon + " " + item.label) } }
            }
        })
    }
}

/** The call's row: "Ara" with no call; else its phase, the minute's price, and answer or hang-up buttons. */
@Composable
private fun CallBar(call: CallState?, vm: DmViewModel) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (call == null) {
            Button(vm::startCall) { Text("Ara") }
            return@Row
        }
        val phase = when (call.phase) {
            "calling" -> "Aranıyor…"
            "incoming" -> "${call.partnerName} arıyor"
            else -> "Görüşmede"
        }
        val price = if (call.pricePerMinute > 0) " · dakikası ${call.pricePerMinute} 💎" else ""
        Text(phase + price, Modifier.weight(1f), color = PaletteTheme.palette.text)
        if (call.phase == "incoming") {
            Button({ vm.answerCall(true) }) { Text("Aç") }
            Button({ vm.answerCall(false) }, Modifier.padding(start = 8.dp)) { Text("Reddet") }
        } else {
            Button(vm::endCall) { Text("Kapat") }
        }
    }
}
