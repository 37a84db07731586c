/*
 * Lays out a room list as a full-size LazyColumn with side padding and 10 dp between items, its
 * rows built by RoomListItems.
 */
package app.okey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.family.RoomListItems
import app.nav.AppNavigator

@Composable
fun BoxScope.PullToRefreshContent(
    state: MutableState<Boolean>,
    tokenState: MutableState<Any?>,
    roomId: Long?,
    items: List<Any?>,
    onRefresh: AppNavigator,
    enabled: Boolean,
) {
    // The content lambda is rebuilt only when items, roomId, onRefresh or enabled change; state
    // and tokenState are not keys, so a new MutableState instance alone keeps the old lambda.
    val content = remember(items, roomId, onRefresh, enabled) {
        RoomListItems(state, tokenState, roomId, items, onRefresh, enabled)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = content,
    )
}
