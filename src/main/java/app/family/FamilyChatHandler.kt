package app.family

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.FamilyChatMessageDto

internal suspend inline fun FamilyChatHandler(
    message: FamilyChatMessageDto?,
    listState: LazyListState,
    state: MutableState<FamilyChatState>
) {
    // A null message leaves the scroll position unchanged.
    if (message == null) return
    // When scrolled away from the newest messages, only jump back for our own messages
    if (listState.firstVisibleItemIndex > 3) {
        val senderId = message.sender.userId
        val myId = state.value.myId
        // An unknown myId means no message counts as ours, so the list stays put.
        if (myId == null || senderId != myId) return
    }
    listState.animateScrollToItem(0)
}
