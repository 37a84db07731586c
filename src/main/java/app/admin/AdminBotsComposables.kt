@file:JvmName("AdminBotsComposables")

package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.ActionButton
import app.login.composableAs
import app.ui.rows.DispatchedScreen
import app.theme.ErrorColor
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.AdminBotsView
import kotlinx.coroutines.flow.update

/**
 * The admin's bots screen, written from what its restart lambdas (`DispatchInvoker` kind 4, `AdminBotsDialog`,
 * `FormContentAction`) hand on: the bot settings of [BotRoomViewModel] and sending bots into a live room
 * ([BotRoomPreviewAction]).
 */
@Composable
fun AdminBotsScreen(app: AppState) {
    val vm: BotRoomViewModel = viewModel(key = "admin-bots") { BotRoomViewModel(app) }
    val ui by vm.uiStateFlow.collectAsState()
    // Loaded, and again every 15 s while the screen shows: the first commit's RefreshLoop.
    LaunchedEffect(vm) { RefreshLoop(vm).run() }
    // The service's "… sn önce" counts from a clock that the first commit's PeriodicTimeUpdater moves on every 5 s.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(now) { PeriodicTimeUpdater(now).run() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        (ui.loadError ?: ui.gonderimHata)?.let { Text(it, color = ErrorColor) }
        ui.message?.let { Text(it) }
        val view = ui.view
        if (view == null) {
            if (ui.loading) CircularProgressIndicator()
            // A refused load is tried again by the first commit's retry label (AdminDialogKeys, with this screen's "Oda ID").
            else if (ui.loadError != null) TextButton(onClick = vm::fetchConfig, content = { composableAs<@Composable () -> Unit>(AdminDialogKeys.openKey)() })
            return@Column
        }
        val draft = ui.draft
        // The service line, the counters and the dispatches through their first commit's restart lambdas
        // (BotOrPkContent kind 0, AdminBotsDialog kind 0 with FormContentAction, ComposableInvoker kind 0).
        Restarted(BotOrPkContent(view, now.longValue, 0, 0))
        // The settings through their restart lambda, AdminBotsDialog kind 0 (BotSettingsContent).
        Restarted(AdminBotsDialog(
            view, draft ?: view.config, !ui.saving, draft != null,
            { changed: AdminBotConfig -> ActionReference(10, vm)({ _: AdminBotConfig -> changed }) }, vm::sendBots,
            { vm.uiState.update { it.copy(draft = null) } }, 0,
        ))
        Restarted(ComposableInvoker(
            ui, view,
            { id -> ActionReference(8, vm)(id) },
            { vm.uiState.update { it.copy(onizleme = null) } },
            BotRoomPreviewAction(vm),
            { id -> ActionReference(9, vm)(id) },
            { text: String? -> vm.uiState.update { it.copy(gonderimHata = text) } },
            { text: String? -> vm.uiState.update { it.copy(message = text) } }, 0,
        ))
        // The bots' like settings: BaseTextLayout.LikeSettingsSection, DispatchInvoker kind 24.
        DispatchedScreen(app, 24)
    }
}

/** The bot service's state (BotOrPkContent kind 0): connected or not, when it was last seen ([now] in ms), the settings version it runs, its accounts. */
@Composable
fun BotServiceStatus(view: AdminBotsView, now: Long) {
    val service = view.service
    val seen = service.seenAt?.let { runCatching { (now - java.time.Instant.parse(it).toEpochMilli()) / 1000 }.getOrNull()?.let { s -> "$s sn önce" } ?: it }
    Text("Bot servisi: ${if (service.connected) "bağlı" else "bağlı değil"}${seen?.let { " · $it" }.orEmpty()}")
    Text(if (service.applied && service.appliedVersion == view.version) "Ayarlar uygulandı (v${view.version})" else "Ayarlar bekliyor (v${service.appliedVersion ?: "-"} → v${view.version})")
    // Its counts through their restart lambda, MultiActionLambda kind 1 (ValueItem).
    Restarted(MultiActionLambda(service.readyAccounts.toLong(), "Hazır hesap", 0, 1))
    Restarted(MultiActionLambda(service.connectedBots.toLong(), "Bağlı bot", 0, 1))
}

/** A label and its number on one line (MultiActionLambda kind 1). */
@Composable
fun ValueItem(label: String, value: Long) {
    Row(Modifier.fillMaxWidth()) { Text(label, Modifier.weight(1f)); Text("$value") }
}

/** The bot settings as counters; [onMessage] takes the changed draft, [onAdd] saves it, [onDismissRequest] drops it. */
@Composable
fun BotSettingsContent(
    view: AdminBotsView,
    config: AdminBotConfig,
    enabled: Boolean,
    editing: Boolean,
    onMessage: (AdminBotConfig) -> Unit,
    onAdd: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val limits = view.limits
    Text("Botlar ${if (config.enabled) "açık" else "kapalı"}", style = MaterialTheme.typography.titleMedium)
    TextButton(onClick = { onMessage(config.copy(enabled = !config.enabled)) }, enabled = enabled) {
        Text(if (config.enabled) "Botları kapat" else "Botları aç")
    }
    Restarted(FormContentAction("Toplam bot", "Odalardaki: ${view.status.botsInRooms}", config.total, 0, limits.maxTotal, null, enabled, { it: Int -> onMessage(config.copy(total = it)) }, 0))
    Restarted(FormContentAction("Bot odası", "Canlı: ${view.status.liveBotRooms}", config.hosts, 0, limits.maxHosts, null, enabled, { it: Int -> onMessage(config.copy(hosts = it)) }, 0))
    Restarted(FormContentAction("Oda başına koltukta", null, config.seatedPerRoom, 0, limits.maxSeatedPerRoom, view.status.seatedBots, enabled, { it: Int -> onMessage(config.copy(seatedPerRoom = it)) }, 0))
    if (editing) {
        Row {
            ActionButton("Kaydet", onAdd, enabled = enabled)
            TextButton(onClick = onDismissRequest) { Text("Vazgeç") }
        }
    }
}

/** A value between [min] and [max] with a minus and a plus; [onClick] gets the new value, [badge] shows beside the title. */
@Composable
fun CounterRow(title: String, subtitle: String?, value: Int, min: Int, max: Int, badge: Int?, enabled: Boolean, onClick: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(if (badge != null) "$title ($badge)" else title)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        // A step down to [min] and up to [max]: the first commit's StepClampAction (modes 0 and 1).
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = StepClampAction(value, min, 0, onClick) as () -> Unit, enabled = enabled && value > min) { Text("−") }
        Text("$value")
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = StepClampAction(value, max, 1, onClick) as () -> Unit, enabled = enabled && value < max) { Text("+") }
    }
}

/** The bots screen's dispatches (the first commit's `ComposableInvoker` kind 0 restarts the panel). */
object BotDispatchScreen {
    /**
     * The running dispatches, each ended by [onEnd]; a room's id → its preview ([onPreview]; [onClearPreview] drops it)
     * → a number of bots sent into it ([onSend]: count, minutes (none: until ended), seated, chatting). A count out of
     * the limits goes to [onError]; a new preview clears the last message ([onMessage]).
     */
    @JvmStatic
    @Composable
    fun BotDispatchPanel(
        state: BotsAdminState,
        view: AdminBotsView,
        onPreview: (Long) -> Unit,
        onClearPreview: () -> Unit,
        onSend: (Int, Int?, Int, Int) -> Unit,
        onEnd: (Long) -> Unit,
        onError: (String) -> Unit,
        onMessage: (String?) -> Unit,
    ) {
        view.dispatches.forEach {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("#${it.publicRoomId} ${it.title} · ${it.count} bot", Modifier.weight(1f))
                TextButton(onClick = { onEnd(it.id) }, enabled = !state.gonderiyor) { Text("Bitir") }
            }
        }
        var roomId by remember { mutableStateOf("") }
        var count by remember { mutableStateOf("") }
        Text("Odaya bot gönder", style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(roomId, { roomId = it }, label = composableAs(AdminDialogKeys.closeKey), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        TextButton(onClick = { roomId.toLongOrNull()?.let { onMessage(null); onPreview(it) } }) { Text("Önizle") }
        val preview = state.onizleme ?: return
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${preview.title} · ${preview.ownerName} · ${preview.viewers} izleyici", Modifier.weight(1f))
            TextButton(onClick = onClearPreview) { Text("Kapat") }
        }
        val max = view.limits.maxRoomBots
        @Suppress("UNCHECKED_CAST")
        val label = BotCountLambda(max, 0) as @Composable () -> Unit
        OutlinedTextField(count, { count = it }, label = label, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        ActionButton("Gönder", {
            val n = count.toIntOrNull()
            if (n == null || n !in 1..max) onError("Bot sayısı 1–$max olmalı") else onSend(n, null, 0, 0)
        }, enabled = !state.gonderiyor)
    }
}
