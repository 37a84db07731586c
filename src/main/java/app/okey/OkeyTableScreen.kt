package app.okey

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notifications.OkeyRack
import app.notifications.sortRackIntoSets
import app.sound.SoundEffectManager
import com.pelvalin.app.data.net.OkeyColorNum

/** The okey table of a room: the seats, my rack (OkeyRack) and the moves of my turn. */
object OkeyTableScreen {
    /** The table's green felt. */
    @JvmField
    val feltBrush: Brush = Brush.radialGradient(listOf(Color(0xFF2E8B57), Color(0xFF14532D)))

    /**
     * The table screen as the room shows it (ScreenContent): [onBack] and [onMenu] are the room's
     * own actions; the table itself is driven through [vm].
     */
    @JvmStatic
    fun renderScreen(
        vm: OkeyTableViewModel,
        muted: Boolean,
        sound: SoundEffectManager?,
        onBack: () -> Unit,
        modifier: Modifier,
        showBack: Boolean,
        onMenu: () -> Unit,
        holder: OkeyStateHolder,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { Table(vm, onBack, modifier, showBack, onMenu) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Table(vm: OkeyTableViewModel, onBack: () -> Unit, modifier: Modifier, showBack: Boolean, onMenu: () -> Unit) {
        val ui by vm.uiStateFlow.collectAsState()
        val table = ui.table
        Column(modifier.background(feltBrush).padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showBack) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri", tint = Color.White) }
                val status = when {
                    !ui.loaded -> "Yükleniyor…"
                    table == null -> "Masa yok"
                    ui.isMyTurn -> if (ui.canDraw) "Sıra sende: taş çek" else "Sıra sende: taş at"
                    else -> "Okey · ${table.status}"
                }
                Text(status, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold)
                IconButton(onClick = onMenu) { Icon(Icons.Filled.MoreVert, "Menü", tint = Color.White) }
            }
            if (table != null) {
                // Empty seats can be taken while I have none.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    table.seats.forEach { seat ->
                        val label = seat.name ?: if (seat.userId == null) "Boş" else "#${seat.userId}"
                        val turn = table.turn == seat.seatNo
                        Text(
                            "$label (${seat.tileCount})",
                            Modifier.clip(RoundedCornerShape(8.dp)).background(if (turn) Color(0x55FFFFFF) else Color(0x22000000))
                                .clickable(enabled = seat.userId == null && ui.mySeat == null) { vm.takeSeat(seat.seatNo) }.padding(6.dp),
                            color = Color.White,
                        )
                    }
                }
                Text("Destede ${table.pileCount} taş", color = Color.White, style = MaterialTheme.typography.labelMedium)
            }
            // My rack: the first commit's OkeyRack over the view model's 28 slots. A tap selects the slot's tile, a double
            // tap or a drag above the rack discards it, a drag moves it, "Diz" lays the rack out in runs and sets. The
            // view model selects and discards by tile id (what applyRackState keeps and okeyDiscard sends).
            val slots = ui.yuvalar
            val okey = table?.okey
            OkeyRack(
                slots.map { id -> id?.let { decodeTile(it, okey) }?.let { (color, number) -> OkeyColorNum(colorCodes[color], number) } },
                okey,
                ui.selected?.let { slots.indexOf(it) }?.takeIf { it >= 0 },
                ui.newTile?.let { slots.indexOf(it) }?.takeIf { it >= 0 },
                onSec = { slot -> slots.getOrNull(slot)?.let(vm::selectTile) },
                onTasi = vm::moveTile,
                onDoubleTap = { slot -> slots.getOrNull(slot)?.let(vm::discardTileAt) },
                onArrange = { vm.sortRack { rack, joker -> sortRackIntoSets(rack, joker ?: OkeyColorNum()) } },
                onDiscard = { slot -> slots.getOrNull(slot)?.let(vm::discardTileAt) },
                onDragging = {},
            )
            ui.message?.let { Text(it, color = Color(0xFFFFE082)) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { vm.drawTile("pile", null) }, enabled = ui.canDraw && !ui.busy) { Text("Taş çek") }
                Button(onClick = { vm.discardSelected(false) }, enabled = ui.canDiscard && ui.selected != null && !ui.busy) { Text("Taş at") }
                Button(onClick = { vm.discardSelected(true) }, enabled = ui.canDiscard && ui.selected != null && !ui.busy) { Text("Bitir") }
            }
        }
    }
}
