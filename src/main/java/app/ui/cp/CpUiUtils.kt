package app.ui.cp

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.family.CpSelectionAction
import app.family.CpRequestAction
import app.family.CpViewModel
import app.family.DismissCoroutine
import app.social.RoomLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.room.RoomPanelItem
import androidx.compose.runtime.mutableStateOf
import com.pelvalin.app.data.net.MyCpResponse
import app.feature.SectionTitle
import app.feature.UserAvatar
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.ActionRow
import com.pelvalin.app.AppState
import app.notifications.ListRow
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.CpDto
import effects.SnackbarMessageEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The CP (couple) screen and its rows, with the range helpers that the CP widgets share. */
object CpUiUtils {
    @JvmStatic fun coerceInFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun coerceInDouble(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun maxLong(a: Long, b: Long): Long = maxOf(a, b)

    /** A CP person's card (SwitchFunction2 kind 17): their name and avatar; a tap opens them by [onOpenUser]. */
    @JvmStatic
    @Composable
    fun CpProfileCard(card: CardDto, onOpenUser: (Long) -> Unit) {
        ListRow(card.displayName, card.avatarUrl, "CP", { onOpenUser(card.userId) }) {}
    }

    /** The own CP, the proposals waiting for an answer and the CP leaderboard. */
    @JvmStatic
    @Composable
    fun CpScreen(state: AppState, nav: AppNavigator) {
        val vm: CpViewModel = viewModel { CpViewModel(state) }
        val ui by vm.state.collectAsState()
        val snackbar = remember { SnackbarHostState() }
        // The first commit's DismissCoroutine reads the CP state on entry (CpViewModel.refresh).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = DismissCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
        SnackbarMessageEffect(ui.message, snackbar) { vm.state.update { it.copy(message = null) } }
        Box(Modifier.fillMaxSize().background(PaletteTheme.transitionBrush)) {
            Column(Modifier.fillMaxSize()) {
                ActionRow("CP", nav::back)
                // The list is the first commit's (RoomLambda kind 6): the head, the incoming proposals (ListItemContent
                // kind 3), the active CP with "CP'yi bitir", the leaderboard; then the proposal sent, which it can cancel.
                val cpState = vm.state.collectAsState() as MutableState<*>
                val headState = remember { mutableStateOf<Any?>(null) }
                val response = ui.mine ?: MyCpResponse()
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    RoomLambda(response, nav, headState, headState, vm, cpState).invoke(this)
                    val mine = ui.mine
                    mine?.outgoing?.let { out ->
                        item("outgoing-title") { SectionTitle("Gönderdiğin teklif") }
                        // Its "İptal et" is the first commit's RoomPanelItem kind 8 (ActionDispatcher kind 21).
                        item("outgoing") {
                            CpProposalRow(out.partner.displayName, out.message, ui.busy) { RoomPanelItem(vm, cpState, out, 8)(this, currentComposer, 0) }
                        }
                    }
                }
            }
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
        }
    }

    /** The CP proposal's confirmation (app.admin.AdminComposableCaller kind 5): to [name]; [confirmButton] sends it, "Vazgeç" runs [onDismiss] unless [busy]. */
    @JvmStatic
    @Composable
    fun ConfirmProposalDialog(name: String, busy: Boolean, onDismiss: () -> Unit, confirmButton: @Composable () -> Unit) {
        androidx.compose.material3.AlertDialog(onDismiss, confirmButton, dismissButton = { TextButton(onClick = onDismiss, enabled = !busy) { Text("Vazgeç") } },
            text = { Text("$name için CP teklifi gönderilsin mi?") })
    }

    /**
     * A CP's banner (app.room.SwitchLambda kind 9): its status card, a tap on a person hands their id to [onUser], a tap on
     * the banner runs [onClick]; the partner other than [myId] is named first.
     */
    @JvmStatic
    @Composable
    fun CpStatusBanner(cp: CpDto, myId: Long?, onUser: (Long) -> Unit, onClick: () -> Unit) {
        Column(Modifier.clickable(onClick = onClick)) {
            val other = if (cp.proposer.userId == myId) cp.partner else cp.proposer
            Text("💞 ${other.displayName}", color = PaletteTheme.text, fontWeight = FontWeight.Bold)
            CpStatusCard(cp, onUser)
        }
    }

    /** The CP days to pick from (app.room.SwitchLambda kind 11): [selected] marked, a tap hands a choice to [onSelect], [spacing] apart. */
    @JvmStatic
    @JvmName("OptionGrid")
    @Composable
    fun OptionGrid(selected: String, onSelect: (String) -> Unit, modifier: Modifier, spacing: androidx.compose.ui.unit.Dp?) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing ?: 8.dp)) {
            listOf("7", "30", "90", "365").forEach { option ->
                Text(
                    "$option gün",
                    Modifier.clip(RoundedCornerShape(12.dp)).background(if (option == selected) PaletteTheme.accent else PaletteTheme.palette.surface)
                        .clickable { onSelect(option) }.padding(horizontal = 10.dp, vertical = 6.dp),
                    color = PaletteTheme.text,
                )
            }
        }
    }

    /** One leaderboard row: rank, both partners (a tap hands the person's id on through the first commit's CpSelectionAction), days together and intimacy. */
    @JvmStatic
    @Composable
    fun LeaderboardRow(rank: Int, cp: CpDto, onUser: (Long) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface).padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("$rank", Modifier.width(28.dp), color = PaletteTheme.accent, fontWeight = FontWeight.Bold)
            Box(Modifier.clickable(onClick = CpSelectionAction(onUser, cp, 0) as () -> Unit)) { UserAvatar(cp.proposer.avatarUrl, cp.proposer.displayName, 36f) }
            Box(Modifier.clickable(onClick = CpSelectionAction(onUser, cp, 1) as () -> Unit)) { UserAvatar(cp.partner.avatarUrl, cp.partner.displayName, 36f) }
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text("${cp.proposer.displayName} 💞 ${cp.partner.displayName}", color = PaletteTheme.text, style = MaterialTheme.typography.titleSmall, maxLines = 1)
                Text("${cp.days} gün · yakınlık ${cp.intimacy}", color = PaletteTheme.secondaryTextColor, style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** A small badge: ♀ in pink or ♂ in blue for the [gender] ("female", "male"), with the [age] beside it when known. */
    @JvmStatic
    @Composable
    fun GenderBadge(gender: String, age: Int?, modifier: Modifier) {
        val female = gender == "female"
        val symbol = if (female) "♀" else if (gender == "male") "♂" else ""
        if (symbol.isEmpty() && age == null) return
        Text(
            symbol + (age?.let { " $it" } ?: ""),
            modifier.clip(RoundedCornerShape(8.dp)).background(if (female) Color(0xFFFF5CA8) else Color(0xFF3FA9F5))
                .padding(horizontal = 6.dp, vertical = 1.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    /** A number over its label (ComposableBridgeC kind 2, the restart lambda of the CP screen's stat cells). */
    @JvmStatic
    @Composable
    fun StatRow(value: String, label: String, modifier: Modifier) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = PaletteTheme.palette.text, fontWeight = FontWeight.Bold)
            Text(label, color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.labelSmall)
        }
    }

    @Composable
    fun CpStatusCard(cp: CpDto, onUser: (Long) -> Unit) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(PaletteTheme.accentBrush).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.clickable(onClick = CpSelectionAction(onUser, cp, 0) as () -> Unit)) { UserAvatar(cp.proposer.avatarUrl, cp.proposer.displayName, 56f) }
                Text("  💞  ", style = MaterialTheme.typography.titleLarge)
                Box(Modifier.clickable(onClick = CpSelectionAction(onUser, cp, 1) as () -> Unit)) { UserAvatar(cp.partner.avatarUrl, cp.partner.displayName, 56f) }
            }
            Text("${cp.proposer.displayName} & ${cp.partner.displayName}", color = PaletteTheme.text, style = MaterialTheme.typography.titleMedium)
            Text("${cp.days} gün birlikte · yakınlık ${cp.intimacy}", color = PaletteTheme.text)
        }
    }

    @Composable
    private fun CpProposalRow(name: String, message: String?, busy: Boolean, actions: @Composable RowScope.() -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface).padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(name, color = PaletteTheme.text, style = MaterialTheme.typography.titleSmall)
                if (!message.isNullOrBlank()) Text(message, color = PaletteTheme.secondaryTextColor, style = MaterialTheme.typography.labelSmall)
                if (busy) Text("…", color = PaletteTheme.secondaryTextColor)
            }
            actions()
        }
    }
}
