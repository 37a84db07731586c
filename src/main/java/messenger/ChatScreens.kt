package messenger

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import app.chat.ClearStateCoroutine
import app.chat.MessengerContent
import app.chat.MessengerTabs
import app.chat.withThemeBackground
import app.components.TopBar
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.DmReadBody
import com.pelvalin.app.data.net.SendDmBody
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The direct messages of the route graph: the conversation list (route "chats", beside the messenger's
 * contacts tab) and one conversation (route "chat/{conversationId}"), read and written through
 * LuckyApi's dm routes.
 */

/** The conversations, newest first as the server sends them: partner, last message, unread count; a tap opens the chat. */
@Composable
fun ChatListScreen(state: AppState, nav: AppNavigator) {
    val conversations = remember { mutableStateOf<List<DmConversation>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(state) {
        ApiErrors.executeRequest { state.api.conversations(50) }
            .onSuccess { conversations.value = it.items }
            .onFailure { error.value = ApiErrors.userMessage(it) }
    }
    // The messenger's two tabs: its contacts (app.chat.MessengerContent, in the saved messenger theme) and the conversations.
    val tab = rememberSaveable { mutableStateOf(1) }
    val unread by state.unreadCount.collectAsState()
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = ClearStateCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Mesajlar", nav::goBack)
        if (tab.value == 0) {
            Box(Modifier.fillMaxSize().withThemeBackground()) { MessengerContent(state, nav, 0, { tab.value = it }) { tab.value = 1 } }
            return@Column
        }
        MessengerTabs(1, unread) { tab.value = it }
        error.value?.let { Text(it, Modifier.padding(16.dp), color = PaletteTheme.danger) }
        if (conversations.value?.isEmpty() == true) Text("Henüz mesaj yok", Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)
        LazyColumn(Modifier.fillMaxSize()) {
            items(conversations.value.orEmpty(), key = { it.id }) { conversation ->
                Column(Modifier.fillMaxWidth().clickable { nav.openChat(conversation.id) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(conversation.partner.displayName, Modifier.weight(1f), color = PaletteTheme.palette.text)
                        if (conversation.unreadCount > 0) Text(conversation.unreadCount.toString(), color = PaletteTheme.accent)
                    }
                    conversation.lastMessage?.let { Text(preview(it), color = PaletteTheme.palette.mutedText, maxLines = 1) }
                }
            }
        }
    }
}

/** One conversation: its newest page of messages, mine on the right, read up to the partner's last; a box to send text. */
@Composable
fun ChatScreen(state: AppState, conversationId: Long, nav: AppNavigator) {
    val conversation = remember { mutableStateOf<DmConversation?>(null) }
    val messages = remember { mutableStateOf<List<DmMessage>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val draft = remember { mutableStateOf("") }
    val me by state.meState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(conversationId) { loadConversation(state, conversationId, conversation, messages, error) }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar(conversation.value?.partner?.displayName ?: "Sohbet", nav::goBack)
        error.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = PaletteTheme.danger) }
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(messages.value, key = { it.id }) { message ->
                val mine = message.senderId == me?.id
                Text(
                    preview(message), Modifier.fillMaxWidth(),
                    color = if (mine) PaletteTheme.accent else PaletteTheme.palette.text,
                    textAlign = if (mine) androidx.compose.ui.text.style.TextAlign.End else androidx.compose.ui.text.style.TextAlign.Start,
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), placeholder = { Text("Mesaj yaz") })
            Button(
                {
                    val body = draft.value.trim()
                    scope.launch {
                        ApiErrors.executeRequest { state.api.sendMessage(conversationId, SendDmBody(body = body, clientId = UUID.randomUUID().toString())) }
                            .onSuccess { sent -> draft.value = ""; error.value = null; messages.value = (messages.value + sent.message).distinctBy { it.id }.sortedBy { it.id } }
                            .onFailure { error.value = ApiErrors.userMessage(it) }
                    }
                },
                Modifier.padding(start = 8.dp), enabled = draft.value.isNotBlank(),
            ) { Text("Gönder") }
        }
    }
}

/** Loads the conversation and its newest messages (oldest first on screen), then marks the newest as read. */
private suspend fun loadConversation(
    state: AppState,
    conversationId: Long,
    conversation: MutableState<DmConversation?>,
    messages: MutableState<List<DmMessage>>,
    error: MutableState<String?>,
) {
    ApiErrors.executeRequest { state.api.conversation(conversationId) }.onSuccess { conversation.value = it }
    val page = ApiErrors.executeRequest { state.api.messages(conversationId, null, 50) }
    error.value = page.exceptionOrNull()?.let(ApiErrors::userMessage)
    val items = page.getOrNull()?.items?.sortedBy { it.id } ?: return
    messages.value = items
    items.lastOrNull()?.let { last -> ApiErrors.executeRequest { state.api.markConversationRead(conversationId, DmReadBody(last.id)) } }
}

/** What a message shows in a list: its text, or what kind of media it carries. */
private fun preview(message: DmMessage): String = when {
    !message.body.isNullOrBlank() -> message.body
    message.imageUrl != null || message.imageLocked -> "Fotoğraf"
    message.audioUrl != null -> "Sesli mesaj"
    else -> ""
}
