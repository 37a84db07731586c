/*
 * Shows the room ranking in an alert dialog. The list is fetched once and held as a Result, so a
 * failure shows its message above an empty list. The title's remaining time is worked out from the
 * end time at composition and clamped to zero once the end has passed. Tapping a row passes that
 * room's id out.
 */
@file:JvmName("RankingUiKt")
@file:JvmMultifileClass

package app.ui.ranking

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomRankingResponse
import com.pelvalin.app.data.net.formatDuration

/**
 * The room ranking as a dialog (ComposableBridgeA's other kind restarts it): the rooms of the current race, the time
 * left until [endEpochMs], a row opening its room through [onOpenRoom]; [onDismiss] closes it.
 */
@Composable
fun RankingDialog(app: AppState, endEpochMs: Long, onDismiss: () -> Unit, onOpenRoom: (Long) -> Unit) {
    // Null means no answer yet; until then the list stays empty.
    val ranking = remember { mutableStateOf<Result<RoomRankingResponse>?>(null) }
    // Because the effect is keyed on Unit, the request runs once each time the dialog is shown,
    // not on every recomposition.
    LaunchedEffect(Unit) { ranking.value = ApiErrors.executeRequest { app.api.roomRanking() } }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Kapat") } },
        title = { Text("Oda sıralaması · " + formatDuration(((endEpochMs - System.currentTimeMillis()) / 1000).coerceIn(0, Int.MAX_VALUE.toLong()).toInt())) },
        text = {
            val result = ranking.value
            result?.exceptionOrNull()?.let { Text(ApiErrors.userMessage(it), color = PaletteTheme.danger) }
            LazyColumn {
                // Keying by room id keeps each row tied to its room.
                items(result?.getOrNull()?.items.orEmpty(), key = { it.roomId }) { item -> RankingRow(item) { onOpenRoom(it.roomId) } }
            }
        },
    )
}
