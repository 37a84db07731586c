package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.earn.HostCenterState
import app.earn.RoomPanelItems
import app.feature.LoadingView
import app.feature.formatGroupedNumber
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.social2.FiatRates
import app.ui.ActionRow
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.HostCenterDto
import java.util.Locale

/** The host's gift centre ("Hediye Merkezi"): gifts and earnings of today, 7 and 30 days, from me/host-center. */
@Composable
fun showGiftCenter(state: AppState, nav: AppNavigator) {
    val data = remember { mutableStateOf<Result<HostCenterDto>?>(null) }
    val period = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) { data.value = ApiErrors.executeRequest { state.api.hostCenter() } }
    Column(Modifier.fillMaxSize().background(PaletteTheme.transitionBrush)) {
        ActionRow("Hediye Merkezi", nav::back)
        val result = data.value
        when {
            result == null -> LoadingView(Modifier.fillMaxSize())
            result.isFailure -> Text(ApiErrors.userMessage(result.exceptionOrNull()!!), Modifier.padding(16.dp), color = PaletteTheme.errorColor)
            else -> {
                val center = result.getOrThrow()
                // The first commit's period selector and period figures (RoomPanelItems kinds 0 and 1) over the centre's state.
                val hostState = remember(center) { mutableStateOf(HostCenterState(false, center, false, FiatRates(null, null), null)) }
                LazyColumn(Modifier.fillMaxSize().padding(16.dp)) { item { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    with(RoomPanelItems(0, hostState, period)) { Content() }
                    // 0 today, 1 week, any other value month.
                    val p = when (period.intValue) { 0 -> center.today; 1 -> center.week; else -> center.month }
                    val tr = Locale.forLanguageTag("tr-TR")
                    statRow("Alınan hediye (elmas)", formatGroupedNumber(p.giftDiamonds))
                    statRow("Kazanılan altın", formatGroupedNumber(p.goldEarned))
                    p.usd?.let { statRow("USD", "$%,.2f".format(tr, it)) }
                    p.tryAmount?.let { statRow("TL", "%,.2f".format(tr, it) + " TL") }
                    with(RoomPanelItems(1, hostState, p)) { Content() }
                    statRow("Takipçi", center.followerCount.toString())
                    statRow("Altın bakiyesi", formatGroupedNumber(center.goldBalance))
                    center.room?.let { room ->
                        statRow("Oda", "ID ${room.publicRoomId}")
                        room.dayRank?.let { statRow("Günlük sıra", "#$it") }
                        room.weekRank?.let { statRow("Haftalık sıra", "#$it") }
                    }
                    center.agency?.let { statRow("Ajans", it.name) }
                } } }
            }
        }
    }
}

@Composable
private fun statRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surface).padding(12.dp)) {
        Text(label, Modifier.weight(1f), color = PaletteTheme.secondaryTextColor)
        Text(value, color = PaletteTheme.text, style = MaterialTheme.typography.titleSmall)
    }
}
