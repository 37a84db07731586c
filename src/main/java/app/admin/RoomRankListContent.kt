package app.admin

import V.R1_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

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
        // Keyed on roomId, so the handler survives recomposition and is rebuilt only when the room
        // changes.
        val onClick = remember(roomId) { ValueSetter(roomId, state, 1) }
        R1_2.i(onClick, Modifier.fillMaxWidth(), content = RoomRankComposables.buttonContent)
    }
}

/** Sıralamadaki ilk üç öğeyi arka planlı kutular içinde avatar olarak gösterir. */
private class RoomRankListContent1(
    private val state: MutableState<RoomRankUiState>,
    private val backgroundColor: Color,
) {
    @Composable
    operator fun invoke(card: RowScope) {
        // A missing response or list shows nothing; with fewer than three items only those present
        // are shown.
        state.value.response?.items.orEmpty().take(3).forEach { rank ->
            Box(modifier = Modifier.height(34.dp).clip(CircleShape).background(backgroundColor, RectangleShape)) {
                RankAvatar(item = rank, sizeDp = 31f)
            }
        }
    }
}
