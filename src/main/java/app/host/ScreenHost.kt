package app.host

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.family.ChatInputLambda
import app.family.FamilyChatHandler
import app.family.InvokeActionCoroutine
import app.family.MainComposableCache
import app.login.composableAs
import app.family.FamilyChatMessageItem
import app.family.FamilyChatViewModel
import app.family.FamilyMessageDelete
import app.family.ResetFlagAction
import app.admin.ActionReference
import app.nav.AppNavigator
import app.ui.screen.ScreenContent
import app.ui.rows.ScreenContentLambda
import app.social.LazyListContent
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.FamilyChatMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Screens of the route graph that stand in no package of their own. */
object ScreenHost {
    /**
     * The family chat (route family-chat): the family's messages through [FamilyChatViewModel] in the first commit's list,
     * newest at the bottom, a button for the older page and a line to send one. A closed family or a user
     * outside it reads only; a failed send puts its text back in the line. A long press opens the
     * message's action sheet (FamilyChatMessageItem); its delete asks once more before it is sent.
     */
    @Composable
    fun Content(state: AppState, nav: AppNavigator) {
        val vm: FamilyChatViewModel = viewModel(key = "family-chat") { FamilyChatViewModel(state) }
        val ui by vm.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        var text by remember { mutableStateOf("") }
        val selected = remember { mutableStateOf<FamilyChatMessageDto?>(null) }
        val deleteTarget = remember { mutableStateOf<FamilyChatMessageDto?>(null) }
        val reportTarget = remember { mutableStateOf<FamilyChatMessageDto?>(null) }
        val clipboard = LocalClipboardManager.current
        // The chat is open while shown (AppState.loading: markLatestRead marks only then, and messages that arrive then
        // count as read); the first commit's ResetFlagAction lowers it on leaving.
        DisposableEffect(state) { state.loading.value = true; onDispose(ResetFlagAction(null, state)::run) }
        // The first commit's InvokeActionCoroutine marks the newest message read whenever the list grows.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(ui.items.size, block = InvokeActionCoroutine({ vm.markLatestRead() }, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(ui.taslak) { ui.taslak?.let { text = it } }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            val chatState = remember { mutableStateOf(ui) }
            chatState.value = ui
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The way back is the first commit's arrow (MainComposableCache slot 1, "Geri").
                IconButton(onClick = nav::goBack, content = composableAs<@Composable () -> Unit>(MainComposableCache.mainLambda1))
                Text(ui.info?.name ?: "Aile sohbeti", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                // The chat's menu under the first commit's icon (slot 2): its entries are the first commit's
                // ScreenContentLambda kind 3, the family's page (ActionDispatcher 16) and the chat's notifications (17).
                val menuOpen = remember { mutableStateOf(false) }
                Box {
                    IconButton(onClick = { menuOpen.value = true }, content = composableAs<@Composable () -> Unit>(MainComposableCache.mainLambda2))
                    DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                        ScreenContentLambda(3, menuOpen, chatState, ui.info, nav, vm)(this)
                    }
                }
            }
            (ui.message ?: ui.error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (ui.loading) CircularProgressIndicator()
            // The first commit's list (LazyListContent kind 9): newest at the bottom, grouped by sender and time, the
            // older page's button on top; a message's long press opens its sheet (selected).
            val rows = remember(vm) { LazyListContent(chatState, nav, selected, vm) as LazyListScope.() -> Unit }
            // A new message brings the newest into view: one's own always, another's only near the newest (the first
            // commit's FamilyChatHandler).
            val listState = rememberLazyListState()
            LaunchedEffect(ui.items.lastOrNull()) { FamilyChatHandler(ui.items.lastOrNull(), listState, chatState) }
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, reverseLayout = true, content = rows)
            if (ui.info?.status != "closed" && !ui.notInFamily) {
                // The first commit's send (ActionReference kind 22) shows the message at once and is true once it is queued.
                // The first commit's restart lambda of ChatInput (ChatInputLambda variant 0) draws the line.
                ChatInputLambda(text, {
                    if (ActionReference(22, vm)(text) == true) text = ""
                }, { typed: Any? -> text = typed as String }, 0, 0).invoke(currentComposer, 0)
            }
        }
        selected.value?.let { m ->
            // The sheet closes by the first commit's "Kapat" (MainComposableCache slot 5).
            AlertDialog({ selected.value = null }, confirmButton = {
                TextButton(onClick = { selected.value = null }, content = composableAs<@Composable RowScope.() -> Unit>(MainComposableCache.mainLambda5))
            }, text = {
                FamilyChatMessageItem(m, clipboard, vm, m.sender.userId == ui.myId, nav, selected, deleteTarget, reportTarget)
            })
        }
        deleteTarget.value?.let { m ->
            AlertDialog(
                { deleteTarget.value = null },
                confirmButton = { TextButton(onClick = { deleteTarget.value = null; scope.launch { FamilyMessageDelete(vm, m) } }) { Text("Sil") } },
                // "Vazgeç" is the first commit's label (MainComposableCache slot 7).
                dismissButton = { TextButton(onClick = { deleteTarget.value = null }, content = composableAs<@Composable RowScope.() -> Unit>(MainComposableCache.mainLambda7)) },
                text = { Text("Bu mesaj silinsin mi?") },
            )
        }
        // A message's "Şikâyet et" asks for a reason under the first commit's title (MainComposableCache slot 8); its
        // button is the first commit's ScreenContent kind 4 (ViewModelAction 15: the dialog closes and
        // ReportFamilyChatFlow files the report).
        reportTarget.value?.let { m ->
            val reason = remember(m) { mutableStateOf("") }
            AlertDialog(
                { reportTarget.value = null },
                confirmButton = { remember(m) { ScreenContent(4, reportTarget, vm, reason, m) }() },
                dismissButton = { TextButton(onClick = { reportTarget.value = null }, content = composableAs<@Composable RowScope.() -> Unit>(MainComposableCache.mainLambda7)) },
                title = composableAs<@Composable () -> Unit>(MainComposableCache.mainLambda8),
                text = { OutlinedTextField(reason.value, { reason.value = it }, Modifier.fillMaxWidth()) },
            )
        }
    }

    /** A label button that runs [onClick] while [enabled] (ComposableBridgeB kind 1 is its restart lambda). */
    @JvmStatic
    @Composable
    fun showLabel(label: String, enabled: Boolean = true, onClick: () -> Unit) {
        TextButton(onClick = onClick, enabled = enabled) { Text(label) }
    }
}
