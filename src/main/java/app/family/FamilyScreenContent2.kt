package app.family

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feature.LoadingView
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.UserDto

/**
 * The moment feed's list content (CpSettingsContent's LazyColumn): a card per moment (FamilyItemRow) with the card's
 * callbacks in MomentCardContent's order, and while [showFooter] the footer that loads the next page.
 */
class FamilyScreenContent2(
    private val items: List<MomentDto>,
    private val showFooter: Boolean,
    private val onItemClick: (MomentDto) -> Unit,
    private val onJoin: (MomentDto) -> Unit,
    private val onLeave: (MomentDto) -> Unit,
    private val onOpenChat: (MomentDto) -> Unit,
    private val onInvite: (MomentDto) -> Unit,
    private val isOwner: Boolean,
    private val isMember: Boolean,
    private val onKick: (MomentDto) -> Unit,
    private val onAccept: (MomentDto) -> Unit,
    private val onReject: (MomentDto) -> Unit,
    private val onRemove: (UserDto, UserDto?, MomentDto) -> Unit,
    private val onRefresh: ((MomentDto) -> Unit)?,
    private val onOpenProfile: ((MomentDto) -> Unit)?,
    private val chatState: MutableState<MomentDto?>,
    private val onRetry: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
    // Rows are keyed by moment id so they keep their state when items are inserted or reordered;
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
        // The footer has no key, always comes after every moment row, and receives the whole
        // list.
        item {
            FamilyListFooter(items, onRetry)
        }
    }
}
}

/** One moment of the feed: the 16-parameter MomentCard with its callbacks bound to [moment] (as MomentCardContent binds them). */
@Composable
fun FamilyItemRow(
    moment: MomentDto,
    onProfileClick: (MomentDto) -> Unit,
    onLikeClick: (MomentDto) -> Unit,
    onCommentClick: (MomentDto) -> Unit,
    onShareClick: (MomentDto) -> Unit,
    onReportClick: (MomentDto) -> Unit,
    isMine: Boolean,
    isFollowed: Boolean,
    onHideClick: (MomentDto) -> Unit,
    onDeleteClick: (MomentDto) -> Unit,
    onEditClick: (MomentDto) -> Unit,
    onUserClick: (UserDto, UserDto?, MomentDto) -> Unit,
    onLikeCountClick: ((MomentDto) -> Unit)?,
    onViewsClick: ((MomentDto) -> Unit)?,
    menuState: MutableState<MomentDto?>,
) {
    MomentCard(
        moment = moment,
        onProfileClick = remember(onProfileClick, moment) { { onProfileClick(moment) } },
        onLikeClick = remember(onLikeClick, moment) { { onLikeClick(moment) } },
        onCommentClick = remember(onCommentClick, moment) { { onCommentClick(moment) } },
        onShareClick = remember(onShareClick, moment) { { onShareClick(moment) } },
        onReportClick = remember(onReportClick, moment) { { onReportClick(moment) } },
        isMine = isMine,
        isFollowed = isFollowed,
        onHideClick = remember(onHideClick, moment) { { onHideClick(moment) } },
        onDeleteClick = remember(onDeleteClick, moment) { { onDeleteClick(moment) } },
        onEditClick = remember(onEditClick, moment) { { onEditClick(moment) } },
        onUserClick = remember(onUserClick, moment) { { user: UserDto, other: UserDto? -> onUserClick(user, other, moment) } },
        onLikeCountClick = onLikeCountClick?.let { action -> remember(action, moment) { { action(moment) } } },
        onReplyImageClick = remember(moment) { { menuState.value = moment } },
        onViewsClick = onViewsClick?.let { action -> remember(action, moment) { { action(moment) } } },
    )
}

/** The feed's footer while a next page is to come: a loading mark, and [onLoadMore] once per list length. */
@Composable
fun FamilyListFooter(items: List<MomentDto>, onLoadMore: () -> Unit) {
    LaunchedEffect(items.size) { onLoadMore() }
    LoadingView(Modifier)
}
