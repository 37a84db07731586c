/*
 * Provides a one-line gradient title pill and a full-size panel that hands RoomPanelItem a clock.
 * TickerLoop overwrites that remembered clock with elapsed realtime on every frame, so readers
 * recompose as time advances.
 */
package app.room3

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.room.RoomPanelItem

/**
 * Green gradient stops, drawn left to right behind the title.
 */
internal val colors = listOf(
    Color(0xFF34D399),
    Color(0xFF059669)
)

@Composable
fun RoomTitle(
    title: String,
    modifier: Modifier
) {
    Text(
        title,
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Brush.horizontalGradient(colors))
            .border(
                1.dp,
                Color(0xFFFDE68A),
                RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 12.dp, vertical = 5.dp),
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}

@Composable
fun RoomItemPanel(
    state: KeseYagmuru,
    onAl: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Seeded with the current time, so it holds a value before the ticker's first frame.
    val clock = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    val rainId = state.rainId
    // Keyed on rainId, so a new rain cancels the running loop and starts another one. The loop
    // also stops when the panel leaves composition.
    LaunchedEffect(rainId) {
        TickerLoop(clock).invoke()
    }

    BoxWithConstraints(modifier.fillMaxSize()) {
        RoomPanelItem(
            state = state,
            clock = clock,
            onAl = onAl,
        )
    }
}
