/*
 * Shows the ranking lists: a race list with a rules and prize header, rows and a dialog for
 * removing a user, plus a user list and a room list. Each list fetches its data from AppState
 * inside a LaunchedEffect, catches any failure with runCatching and keeps the result in remembered
 * state, so the list recomposes when the fetch returns. RankItemRow draws one row for both the
 * race list and the user list, and its optional trailing slot carries the remove button. After a
 * removal, RankingContent bumps reloadKey so that its effect fetches the race again.
 */
@file:JvmName("MomentRankingKt")

package app.family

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.RoomRankItem
import components.UserAvatar as Avatar
import app.feature.formatGroupedNumber as formatGold
import app.arena.GoldColor
import app.palette.appColors
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

// İlk üç sıranın rozet renkleri.
val podiumColors = listOf(
    Color(0xFFFFD54F), Color(0xFFCFD8DC), Color(0xFFFFAB91)
)

@Composable
fun UserRankButton(
    appState: AppState,
    onOpenUser: (userId: String) -> Unit,
    modifier: Modifier
) {
    // rankings stays null until the fetch succeeds, so before that the list holds at most the
    // error row.
    var rankings by remember { mutableStateOf<List<MomentRankItem>?>(null) }
    var errorText by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, the fetch runs once when this enters composition and not on recomposition; a
    // failure stores the exception's message, and a null message leaves no error row.
    LaunchedEffect(Unit) {
        runCatching { appState.fetchUserRanking() }
            .onSuccess { rankings = it }
            .onFailure { e -> errorText = e.message }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        errorText?.let { text -> item { Text(text, color = Color.Red, modifier = Modifier.padding(12.dp)) } }
        // A row click passes that row's userId as text to onOpenUser; no trailing slot is given,
        // so these rows have no remove button.
        rankings?.let { rows -> items(rows) { row -> RankItemRow(row, onClick = { onOpenUser(it.userId.toString()) }) } }
    }
}

@Composable
fun RankingContent(
    appState: AppState,
    onOpenUser: (userId: String) -> Unit
) {
    val scope = rememberCoroutineScope()
    var ranking by remember { mutableStateOf<MomentRankingDto?>(null) }
    var rows by remember { mutableStateOf<List<MomentRankItem>>(emptyList()) }
    var selected by remember { mutableStateOf<MomentRankItem?>(null) }
    // reason is remembered for the whole screen, not per dialog, so text edited for one user
    // carries over to the next user chosen.
    var reason by remember { mutableStateOf("Kurallara aykırı davrandığınız için bu turun durum yarışından çıkarıldınız.") }
    var statusText by remember { mutableStateOf<String?>(null) }
    // removing makes further confirm taps return early while a disqualify call is still running.
    var removing by remember { mutableStateOf(false) }
    var reloadKey by remember { mutableIntStateOf(0) }

    // reloadKey her artışta listeyi yeniden yükler.
    LaunchedEffect(reloadKey) {
        // A failed fetch sets nothing, so the previous header and rows stay on screen and no error
        // is shown.
        runCatching { appState.fetchMomentRanking() }
            .onSuccess {
                ranking = it
                rows = it.entries
            }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The header appears only after the first successful load.
        ranking?.let { dto -> item { RankingHeader(dto) } }
        statusText?.let { text -> item { Text(text, color = Color.Red) } }
        items(rows) { row ->
            RankItemRow(row, onClick = { onOpenUser(it.userId.toString()) }) {
                // Tapping only marks the row as selected; the dialog below does the removal.
                TextButton(onClick = { selected = row }) { Text("Çıkar") }
            }
        }
    }

    // Copying selected into a local val allows the non-null smart cast and fixes which user the
    // confirm coroutine disqualifies, even if selected changes later.
    val target = selected
    if (target != null) {
        AlertDialog(
            onDismissRequest = { selected = null },
            confirmButton = {
                TextButton(onClick = {
                    if (removing) return@TextButton
                    removing = true
                    scope.launch {
                        // After the call, the status text is set or cleared, the dialog closes,
                        // reloadKey is bumped so the LaunchedEffect above fetches again, and
                        // removing is reset; the reload happens after both success and failure.
                        runCatching { appState.disqualifyMomentUser(target.userId, reason) }
                            .onSuccess { statusText = null }
                            .onFailure { e -> statusText = e.message }
                        selected = null
                        reloadKey++
                        removing = false
                    }
                }) { Text("Çıkar") }
            },
            dismissButton = {
                TextButton(onClick = { selected = null }) { Text("Vazgeç") }
            },
            title = { Text(target.displayName) },
            text = { OutlinedTextField(value = reason, onValueChange = { reason = it }) }
        )
    }
}

@Composable
fun RoomRankButton(
    appState: AppState,
    onOpenRoom: (roomId: String) -> Unit,
    modifier: Modifier
) {
    // A failed fetch is ignored, which leaves rooms null and the list empty.
    var rooms by remember { mutableStateOf<List<RoomRankItem>?>(null) }

    LaunchedEffect(Unit) {
        runCatching { appState.fetchRoomRanking() }
            .onSuccess { rooms = it }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        rooms?.let { list ->
            items(list) { room ->
                Text(room.name, modifier = Modifier.fillMaxWidth().clickable { onOpenRoom(room.id) })
            }
        }
    }
}

/** The race list before its first load (SeatListHandler kind 0): the load's error in [error] once there is one. */
@Composable
fun MomentRankingPlaceholder(error: MutableState<Any?>) {
    // Shows the error's toString once error.value is non-null, and the loading text until then;
    // reading the MutableState makes this recompose when the error is set.
    Text(error.value?.toString() ?: "Yükleniyor…", Modifier.fillMaxWidth().padding(12.dp), color = appColors().text)
}

/** The race list with no entries yet (SeatListHandler kind 0). */
@Composable
fun MomentRankingEmpty() {
    Text("Bu turda henüz kimse yok.", Modifier.fillMaxWidth().padding(12.dp), color = appColors().text)
}

@Composable
fun RankingHeader(dto: MomentRankingDto) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFFFF8F00), Color(0xFFE040FB))))
            .padding(12.dp)
    ) {
        Text(
            "🏆 Durum Yarışı",
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "Beğeni 1 · yorum 3 · paylaşım 3 puan (her kişi bir kez sayılır). İlk 3 kasadan pay alır: 1. %50, 2. %30, 3. %20.",
            color = Color.White.copy(alpha = 0.92f),
            style = MaterialTheme.typography.labelSmall
        )
        // The pool and end time show only for a prize-eligible ranking.
        if (dto.prizeEligible) {
            val poolText = formatGold(dto.pool)
            // Bitiş zamanı İstanbul saatine çevrilip SS:dd olarak gösterilir; okunamazsa boş kalır.
            val endText = dto.cycleEnds.takeIf { it.length >= 16 }?.let { iso ->
                runCatching {
                    // A cycleEnds shorter than 16 characters skips parsing, and a parse failure is
                    // swallowed; both leave endText empty. take(5) keeps hours and minutes, so a
                    // local time printed as 21:30:15 becomes 21:30.
                    OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.of("Europe/Istanbul")).toLocalTime().toString().take(5)
                }.getOrNull()
            } ?: ""
            Text(
                "💰 Kasa: $poolText gold · bitiş $endText",
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

@Composable
fun RankItemRow(
    item: MomentRankItem,
    onClick: (MomentRankItem) -> Unit,
    trailing: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(appColors().card)
            .clickable { onClick(item) }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(podiumColors.getOrNull(item.rank - 1) ?: appColors().badge),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "${item.rank}.",
                color = if (item.rank <= 3) Color(0xFF3E2723) else appColors().text,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.labelLarge
            )
        }
        Spacer(Modifier.width(8.dp))
        Avatar(item.avatarUrl, item.displayName, 38)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the name column the leftover width, so the score column stays at the
        // row's end and long names are cut with an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(
                item.displayName,
                color = appColors().text,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text("❤️ ${item.likes}  💬 ${item.comments}  🔁 ${item.shares}", color = appColors().textMuted, style = MaterialTheme.typography.labelSmall)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                formatGold(item.score) + " puan",
                color = appColors().accent,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.labelLarge
            )
            // The estimate line is left out when estimatedGold is null.
            item.estimatedGold?.let {
                Text("≈ ${formatGold(it)} gold", color = GoldColor, style = MaterialTheme.typography.labelSmall)
            }
        }
        // The spacer is added only together with a trailing slot, so rows without one end at the
        // score column.
        if (trailing != null) {
            Spacer(Modifier.width(6.dp))
            trailing()
        }
    }
}
