package app.family

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.FamilyChatMessageDto

private fun LazyListScope.FamilyScreenContent2(
    items: List<FamilyChatMessageDto>,
    showFooter: Boolean,
    onItemClick: (FamilyChatMessageDto) -> Unit,
    onJoin: (FamilyChatMessageDto) -> Unit,
    onLeave: (FamilyChatMessageDto) -> Unit,
    onOpenChat: (FamilyChatMessageDto) -> Unit,
    onInvite: (FamilyChatMessageDto) -> Unit,
    isOwner: Boolean,
    isMember: Boolean,
    onKick: (FamilyChatMessageDto) -> Unit,
    onAccept: (FamilyChatMessageDto) -> Unit,
    onReject: (FamilyChatMessageDto) -> Unit,
    onRemove: (FamilyChatMessageDto, String, Boolean) -> Unit,
    onRefresh: (FamilyChatMessageDto) -> Unit,
    onOpenProfile: (FamilyChatMessageDto) -> Unit,
    chatState: MutableState<FamilyChatState>,
    onRetry: () -> Unit
) {
    // Rows are keyed by message id so they keep their state when items are inserted or reordered;
    // ids must be unique, because duplicate keys make the lazy list throw.
    items(items, key = { it.id }) { item ->
        FamilyItemRow(
            item,
            onItemClick,
            onJoin,
            onLeave,
            onOpenChat,
            onInvite,
            isOwner,
            isMember,
            onKick,
            onAccept,
            onReject,
            onRemove,
            onRefresh,
            onOpenProfile,
            chatState
        )
    }
    // Trailing footer after the list
    if (showFooter) {
        // The footer has no key, always comes after every message row, and receives the whole
        // list.
        item {
            FamilyListFooter(items, onRetry)
        }
    }
}
