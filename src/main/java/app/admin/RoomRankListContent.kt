/*
 * Compose pieces for a room ranking list: a private full-width button item whose click handler is
 * a ValueSetter for roomId, and a row of up to three ranking avatars read from the home screen
 * state. The button label lambda is held in RoomRankComposables, so every item reuses that one
 * instance.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.cylara.ui.CylaRaUiState
import app.ui.ranking.RankAvatar

/**
 * Liste öğesi olarak tam genişlikte bir buton gösterir; tıklama işleyicisi
 * [roomId] değişmedikçe yeniden oluşturulmaz.
 */
private class RoomRankListContent(
    private val roomId: Long,
    private val state: MutableState<RoomRankUiState>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Keyed only on roomId: recomposing with the same room keeps the same handler, and a new
        // room builds a new one; state is not a key, so a different state object passed later is
        // not picked up.
        val onClick = remember(roomId) { ValueSetter(roomId, state, 1) }
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick as () -> Unit, Modifier.fillMaxWidth(), content = RoomRankComposables.buttonContent)
    }
}

/** Sıralamadaki ilk üç öğeyi arka planlı kutular içinde avatar olarak gösterir. */
class RoomRankListContent1(
    private val state: State<RoomRankUiState>,
    private val backgroundColor: Color,
) {
    @Composable
    operator fun invoke(card: RowScope) {
        // A null ranking shows nothing, and fewer than three entries show only those; take(3)
        // keeps list order, so these are the first three as the state lists them.
        state.value.roomRanking.orEmpty().take(3).forEach { rank ->
            Box(modifier = Modifier.height(34.dp).clip(CircleShape).background(backgroundColor, RectangleShape)) {
                RankAvatar(item = rank, sizeDp = 31f)
            }
        }
    }
}

/** The home screen's state, whose [CylaRaUiState.roomRanking] the ranking card shows. */
typealias RoomRankUiState = CylaRaUiState

object RoomRankComposables {
    /** The list item button's label. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Seç") }
}
