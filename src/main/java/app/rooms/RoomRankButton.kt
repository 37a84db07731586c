/*
 * Requests the room ranking and lists it in a scrolling column, one clickable labelled row per
 * room showing its rank, title and grouped diamond count. Until the result arrives the column
 * stays empty, and a failure shows its user message instead.
 */
package app.rooms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.LabeledValue
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomRankingResponse

/** The room ranking list: rooms by diamonds in the server's current period; a row hands its room id to [onOpen]. */
@Composable
fun RoomRankButton(appState: AppState, onOpen: (Long) -> Unit, modifier: Modifier = Modifier) {
    // The request runs once per appState, because produceState restarts only when that key
    // changes; null means no answer has come yet.
    val ranking by produceState<Result<RoomRankingResponse>?>(null, appState) { value = ApiErrors.executeRequest { appState.api.roomRanking() } }
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val result = ranking ?: return@Column
        result.exceptionOrNull()?.let { Text(ApiErrors.userMessage(it), color = PaletteTheme.palette.mutedText) }
        // A failed result has no items, so the column ends after the error text.
        val items = result.getOrNull()?.items ?: return@Column
        if (items.isEmpty()) Text("Bu dönemde sıralama yok", color = PaletteTheme.palette.mutedText)
        items.forEach { item ->
            val title = item.title.ifBlank { item.ownerName }
            // The label uses the owner's name when the title is blank and appends " · canlı" for
            // live rooms.
            LabeledValue("${item.rank}. $title" + if (item.live) " · canlı" else "", Modifier.clickable { onOpen(item.roomId) }, formatGroupedNumber(item.diamonds))
        }
    }
}
