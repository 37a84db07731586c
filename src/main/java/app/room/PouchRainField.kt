package app.room

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.room3.KeseYagmuru
import com.pelvalin.app.R

/**
 * The pouch rain over the room (RoomComposables' `RoomItemPanel`), drawn from its start until its end on [clock] (the
 * local elapsed clock): a banner with the opened pouches, my winnings and the seconds left, and the pouches not yet
 * opened, rows of them as wide as the box allows, each a tap that claims it ([onAl] with its index).
 */
@Composable
fun BoxWithConstraintsScope.RoomPanelItem(state: KeseYagmuru, clock: MutableLongState, onAl: (Int) -> Unit) {
    val now = clock.longValue
    if (now < state.basla || now >= state.bitis) return
    val size = 48.dp
    val columns = maxOf(1, (maxWidth / (size + 8.dp)).toInt())
    Column(Modifier.align(Alignment.TopCenter).padding(top = 132.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The seconds left round up, as the rain's countdown does: 4200 ms left shows 5.
        Text("\ud83d\udcb0 ${state.acik.size}/${state.count} kese \u00b7 ${state.kazandigim} " +
            "${if (state.jeton) "JeToNs" else "\ud83d\udc8e"} \u00b7 ${(state.bitis - now) / 1000 + 1} sn",
            Modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color.White)
        (0 until state.count).filter { it.toLong() !in state.acik }.chunked(columns).forEach { row ->
            Row {
                row.forEach { index ->
                    Image(painterResource(if (state.jeton) R.drawable.kese_jeton else R.drawable.kese), "Kese",
                        Modifier.padding(4.dp).size(size).clickable { onAl(index) })
                }
            }
        }
    }
}
