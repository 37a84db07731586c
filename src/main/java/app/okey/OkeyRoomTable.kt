package app.okey

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.currentComposer
import app.events.OkeyAnnouncedWrapper
import app.feature.ScreenContent
import app.login.composableAs
import app.room3.ToggleAction
import app.moments.ui.OkeyBadge
import app.moments.ui.OkeyHost
import app.moments.ui.isOkeyOverlayVisible
import app.moments.ui.rememberOkeyController
import com.pelvalin.app.AppState
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent
import kotlinx.coroutines.launch

/**
 * A room's okey table: its view model and [OkeyStateHolder] (the first commit's rememberOkeyController). A launch that the okey
 * salon left on [AppState.pendingOkeyLaunch] opens the table ([MessageSend]) and shows it; while the room has a table,
 * a chip shows it full screen ([ScreenContent]'s okey kind), and its back button closes it again. Once seated, the
 * first commit's in-room overlay (OkeyBadge, OkeyHost) shows the table instead. A table opened in another live room is announced by the socket (okey.announced, [showAnnouncedEvent]); its "Git" runs [onOpenRoom]
 * with that room ([OkeyAnnouncedAction]). The room tools' "Okey masası" sets [request]: it shows the table, or opens one
 * through the first commit's [JetonPurchaseSuspend] (with jetons on, the overlay's pay picker asks for the section,
 * stake and privacy first). With a table open, it opens the holder's menu (menuOpen): show the table, or "Masayı kapat",
 * whose confirm (confirmOpen) closes it ([TableSyncFlow] through [OkeyCloseSuspend]) and says so ([closeTableNotifier]).
 */
@Composable
fun OkeyRoomTable(state: AppState, roomId: Long, request: MutableState<Boolean>? = null, onOpenRoom: (Long) -> Unit) {
    val holder = rememberOkeyController(state, roomId, currentComposer, 0)
    val vm = holder.vm
    val ui by vm.uiStateFlow.collectAsState()
    val muted by state.gameSfxMuted.collectAsState()
    val open = remember(holder) { composableAs<() -> Unit>(ToggleAction(holder, 2)) }
    LaunchedEffect(vm) {
        val launch = state.pendingOkeyLaunch ?: return@LaunchedEffect
        state.pendingOkeyLaunch = null
        MessageSend(vm, launch.first as String, launch.second as Long, open, launch.third as Boolean).run()
    }
    LaunchedEffect(request?.value) {
        val asked = request ?: return@LaunchedEffect
        if (!asked.value) return@LaunchedEffect
        if (vm.uiStateFlow.value.table != null) holder.menuOpen = true else JetonPurchaseSuspend(vm, ToggleAction(holder, 2))(this)
        asked.value = false // only now: a changed key would cancel the opening
    }
    var announced by remember { mutableStateOf<OkeyAnnouncedEvent?>(null) }
    LaunchedEffect(roomId) { state.roomSocket.events.collect { e -> if (e is OkeyAnnouncedWrapper && e.event.roomId == roomId) announced = e.event } }
    showAnnouncedEvent(announced, muted, { OkeyAnnouncedAction(onOpenRoom, it, 0).invoke() }, { announced = null }, Modifier)
    // Seated at the table, the first commit's overlay takes over: its badge, its dialog, the table's notices and pay picker.
    val snackbar = remember { SnackbarHostState() }
    if (ui.table != null) Box {
        TextButton(onClick = open) { Text("\uD83C\uDC04 Okey") }
        DropdownMenu(holder.menuOpen, { holder.menuOpen = false }) {
            DropdownMenuItem({ Text("\uD83C\uDC04 Masay\u0131 g\u00f6ster") }, { holder.menuOpen = false; open() })
            DropdownMenuItem({ Text("Masay\u0131 kapat") }, { holder.menuOpen = false; holder.confirmOpen = true })
        }
    }
    val scope = rememberCoroutineScope()
    if (holder.confirmOpen) AlertDialog(
        onDismissRequest = { holder.confirmOpen = false },
        confirmButton = {
            TextButton({
                holder.confirmOpen = false
                scope.launch {
                    TableSyncFlow(vm).run()
                    if (vm.uiStateFlow.value.table == null) closeTableNotifier(snackbar)(this)
                }
            }) { Text("Kapat") }
        },
        dismissButton = { TextButton({ holder.confirmOpen = false }, content = CancelButtonContent) },
        title = { Text("Masay\u0131 kapat") },
    )
    OkeyBadge(holder, Modifier, currentComposer, 0)
    OkeyHost(holder, muted, null, snackbar, currentComposer, 0)
    SnackbarHost(snackbar)
    if (holder.dialogOpen && !isOkeyOverlayVisible(holder, currentComposer)) {
        Dialog(remember(holder) { composableAs<() -> Unit>(ToggleAction(holder, 5)) }, DialogProperties(usePlatformDefaultWidth = false)) {
            composableAs<@Composable () -> Unit>(remember(holder, muted) { ScreenContent(4, holder, null, muted) })()
        }
    }
}
